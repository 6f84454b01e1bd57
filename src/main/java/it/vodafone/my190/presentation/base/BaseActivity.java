/*
 * Common base for presenter-driven activities. It forwards onPause, onResume and onDestroy to the
 * presenter, which subclasses must assign. It turns off the transition animation on create and on
 * finish. At creation it pins the font scale at 1, so text ignores the system size setting.
 * Subclasses supply retry(), which BasePresenter.onRetry calls when the user chooses to try again
 * after an error.
 */
package it.vodafone.my190.presentation.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.home.HomeFragment;

import java.util.HashMap;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations makes the activity appear with no transition; finish()
        // does the same on exit.
        overridePendingTransition(0, 0);

        try {
            // Any failure while forcing the font scale is printed and swallowed, so it cannot stop
            // the activity from being created.
            adjustFontScale(getResources().getConfiguration());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public abstract void retry();

    @Override
    public void onPause() {
        super.onPause();
        // presenter is used without a null check, so a subclass must set it before the first
        // pause; the same holds for onResume and onDestroy.
        presenter.onPause();
    }


    @Override
    public void onResume() {
        // Exceptions from the superclass, tracking or presenter are printed and dropped; if
        // super.onResume() itself throws, the presenter is not resumed.
        try {
            super.onResume();
            trackLifecycle();
            presenter.onResume();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void trackLifecycle() {
        Logger2.info("BaseActivity", "trackLifecycle: ");
        HashMap<String, Object> params = new HashMap<>();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }


    protected boolean isHomeFragment(Fragment content) {
        return content instanceof HomeFragment;
    }

    public void showActionMenu(String linkTo) {
        Bundle params = new Bundle();
        params.putBoolean("EXTRA_ACTION_MENU", true);
        DeepLinkUtils.openUrlWithExtras(this, linkTo, params);
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0);
        super.finish();
    }

    private void adjustFontScale(Configuration configuration) {
        try {
            // Only a scale other than 1 triggers the update. For example, a system scale of 1.3
            // becomes 1, and scaledDensity is recomputed as 1 × density, so sp sizes match dp
            // sizes.
            if (configuration.fontScale != 1) {
                configuration.fontScale = (float) 1;
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // Refreshes the metrics from the default display before scaledDensity is
                // overwritten.
                wm.getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                getBaseContext().getResources().updateConfiguration(configuration, metrics);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

}
