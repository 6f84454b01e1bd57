/*
 * Opens side-menu and bottom-bar entries as deep links. Both paths first run validateAnchor, which
 * shows an error dialog and refuses an item that requires login or has no action URL. Each path
 * then sets TrackingPaths.appName to its section and hands the URL to DeepLinkUtils tagged "menu"
 * or "bottombar". The activity is held weakly, so once it is gone every call does nothing.
 * Bottom-bar opening also needs the MainPresenter, and it records the selected page id there for
 * bottom-bar pages that are not forced or full overlays.
 */
package it.vodafone.my190.presentation.anchor;

import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.lorvozo.util.StringUtils;

import it.vodafone.my190.R;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.main.MainPresenter;

import java.lang.ref.WeakReference;

public class AnchorPresenter {

    /**
     * Weak, so the presenter does not keep a finished activity alive. Each method re-reads it and
     * stops on null.
     */
    private WeakReference<FragmentActivity> activityRef;
    private MainPresenter mainPresenter;

    /**
     * Leaves mainPresenter null, which makes openFromBottomBar a no-op; openFromMenu still works.
     */
    public AnchorPresenter(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public AnchorPresenter(FragmentActivity activity, MainPresenter mainPresenter) {
        this(activity);
        this.mainPresenter = mainPresenter;
    }

    /**
     * True only when the URL was handed to DeepLinkUtils. A null item, a gone activity or a failed
     * validation gives false.
     */
    public boolean openFromMenu(MenuItem2 item) {
        FragmentActivity activity = activityRef.get();
        if (item != null && activity != null) {
            if (!validateAnchor(item)) {
                return false;
            }
            // Set before the link is launched, so the section is already in place when the URL is
            // opened.
            TrackingPaths.appName = TrackingPaths.menuSection;
            DeepLinkUtils.openUrlWithSource(activity, item.getActionUrl(), "menu");
            return true;
        } else {
            return false;
        }
    }

    /** A tab-bar selection (same as openFromBottomBar). */
    public void onMenuItemSelected(MenuItem2 item, boolean pageOfTheBottomBar) {
        openFromBottomBar(item, pageOfTheBottomBar);
    }

    public void openFromBottomBar(MenuItem2 item, boolean pageOfTheBottomBar) {
        FragmentActivity activity = activityRef.get();
        if (activity != null && item != null && mainPresenter != null) {
            if (!validateAnchor(item)) {
                return;
            }
            // Overlay URLs open over the current page without changing the page id held by
            // mainPresenter.
            if (pageOfTheBottomBar && !isForcedOverlay(item.getActionUrl())) {
                mainPresenter.anchorUrl.setValue(item.getId());
            }
            TrackingPaths.appName = TrackingPaths.bottomBarSection;
            DeepLinkUtils.openUrlWithSource(activity, item.getActionUrl(), "bottombar");
        }
    }

    private boolean isForcedOverlay(String url) {
        // Case-insensitive substring test on the whole URL, so "overlaytype=full" matches, and so
        // does "overlayType=FULLSCREEN".
        return StringUtils.containsIgnoreCase(url, "overlayType=FORCED") ||
                StringUtils.containsIgnoreCase(url, "overlayType=FULL");
    }

    private boolean validateAnchor(MenuItem2 item) {
        FragmentActivity activity = activityRef.get();
        if (item != null && activity != null) {
            Resources resources = activity.getApplicationContext().getResources();
            String dialogTitle = resources.getString(R.string.error_dialog_title);
            String defaultExtraMessage = resources.getString(R.string.error_dialog_should_login_message);
            String defaultMessage = resources.getString(R.string.error_dialog_disabled_anchor_message);

            // The login check runs first, so an item that needs login and also lacks a URL gets
            // the login message.
            if (item.isLoginRequired()) {
                // A non-empty disabledMessage from the item replaces the default text. The dialog
                // has one button and no listener.
                String dialogMessage = TextUtils.isEmpty(item.getDisabledMessage()) ? defaultExtraMessage : item.getDisabledMessage();
                DialogFactory.createDialogWithButton(dialogTitle, dialogMessage, null).show(activity.getSupportFragmentManager(), "anchorDialog");
                return false;
            }
            if (TextUtils.isEmpty(item.getActionUrl())) {
                String dialogMessage = TextUtils.isEmpty(item.getDisabledMessage()) ? defaultMessage : item.getDisabledMessage();
                DialogFactory.createDialogWithButton(dialogTitle, dialogMessage, null).show(activity.getSupportFragmentManager(), "anchorDialog");
                return false;
            }
            return true;
        }
        return false;
    }
}
