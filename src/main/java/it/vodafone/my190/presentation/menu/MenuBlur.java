/*
 * Fades a full-size overlay view in and out on request, keeping it clickable only while it is
 * shown. toggle picks show or hide from the current visibility and ignores calls while the
 * animating flag is set. Both fades set and clear that flag from their animation listeners, so it
 * stays true only between a fade's start and its end or cancel. Newer platforms drive alpha with a
 * ViewCompat property animation, while older ones load the platform fade resource with a 500 ms
 * duration. The CoordinatorLayout behavior named in the annotation positions the view and calls
 * toggle.
 */
package it.vodafone.my190.presentation.menu;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import it.vodafone.my190.presentation.menu.behavior.MsisdnBlurBehavior;

/**
 * CoordinatorLayout attaches MsisdnBlurBehavior to this view when its layout params name no other
 * behavior.
 */
@CoordinatorLayout.DefaultBehavior(MsisdnBlurBehavior.class)
public class MenuBlur extends View {
    /**
     * True from a fade's start until it ends or is cancelled; only toggle reads it, to drop
     * requests that would overlap a running fade.
     */
    private boolean animating = false;

    public MenuBlur(Context context) {
        super(context);
    }

    public MenuBlur(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuBlur(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MenuBlur(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The fade starts from full transparency, and the view becomes VISIBLE only once the fade
     * begins, so it never appears at full opacity first. Clickable is set before the fade, so the
     * overlay catches touches for the whole fade in.
     */
    private void show() {
        Log.d("MenuBlur", "show: ");
        setAlpha(0);
        setClickable(true);
        // Property animator where available, plain view animation on older platforms
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewCompat.animate(this).alpha(1.0f).setInterpolator(interpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    setVisibility(View.VISIBLE);
                    animating = true;
                }

                // Clearing the flag on cancel as well as on end keeps toggle from staying blocked
                // after an interrupted fade.
                @Override
                public void onAnimationCancel(View view) {
                    animating = false;
                }

                @Override
                public void onAnimationEnd(View view) {
                    animating = false;
                }
            }).start();
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
            animation.setDuration(500);
            animation.setInterpolator(interpolator);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(animation);
        }
    }


    /**
     * Stops catching touches at once and fades alpha from its current value to 0. GONE is set only
     * when the fade ends, so the view stays visible for the whole fade out.
     */
    private void hide() {
        Log.d("MenuBlur", "hide: ");
        setClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewCompat.animate(this).alpha(0.0f).setInterpolator(interpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    animating = true;
                }

                @Override
                public void onAnimationCancel(View view) {
                    animating = false;
                }

                @Override
                public void onAnimationEnd(View view) {
                    // GONE, not INVISIBLE, so the view takes no layout space; toggle sees it as
                    // not VISIBLE, and the next call shows it again.
                    setVisibility(View.GONE);
                    animating = false;
                }
            }).start();
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
            animation.setInterpolator(interpolator);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(View.GONE);
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(animation);
        }
    }

    /**
     * One interpolator shared by every instance and by both fades on either platform path.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();


    public void toggle() {
        // Ignore requests while a fade is still running
        if (animating) {
            return;
        }
        // Any state other than VISIBLE, such as GONE after a hide or INVISIBLE, leads to show.
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }
}
