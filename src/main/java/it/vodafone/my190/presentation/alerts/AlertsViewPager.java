/*
 * A ViewPager that moves to the next banner by itself after the current banner's display time, and
 * animates each page change over a fixed time. startAutoScroll runs a one-shot view animation
 * whose duration comes from the current banner. The animation's final frame advances the page,
 * wrapping from the last page to the first. The banner list is read from the adapter only when it
 * is an AlertsContainerFragment.BannerPagerAdapter; any other adapter gives the default display
 * time.
 */
package it.vodafone.my190.presentation.alerts;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Scroller;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.banners.BannerData;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Questa classe fornisce un viewpager con scorrimento automatico dei banner,
 * con tempi di scorrimento presi dal banner corrente.
 */
public class AlertsViewPager extends ViewPager {
    private static final String TAG = AlertsViewPager.class.getSimpleName();
    boolean isAutoScrolling;

    public AlertsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMyScroller(context);
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection so that page changes use
     * FixedDurationScroller. If that fails, the error is logged and the default scroller stays.
     */
    private void setMyScroller(Context context) {
        try {
            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(context));
        } catch (Throwable th) {
            Logger2.info(TAG, "setMyScroller(): " + th);
        }
    }

    private final Animation autoScrollAnimation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            PagerAdapter adapter = getAdapter();
            if (adapter != null) {
                int pages = adapter.getCount();
                // Acts only on the final frame and only with more than one page; for example, on
                // page 2 of 3 the next page is (2 + 1) % 3 = 0. isAutoScrolling is set before the
                // change, so it is already true when the page changes.
                if (pages > 1 && interpolatedTime == 1) {
                    isAutoScrolling = true;
                    setCurrentItem((getCurrentItem() + 1) % pages, true);
                }
            }
        }
    };

    void startAutoScroll() {
        // Clearing first stops a run in progress, so the timer restarts with the current banner's
        // duration.
        clearAnimation();
        autoScrollAnimation.setDuration(getDuration());
        startAnimation(autoScrollAnimation);
    }

    void stopAutoScroll() {
        clearAnimation();
    }

    private int getDuration() {
        BannerData data = getCurrentAlert();
        // displayTime is in seconds: 5 gives 5000 ms, while zero, a negative value or no banner
        // keeps 3000 ms.
        long durationMs = 3000;
        if (data != null && data.displayTime > 0)
            durationMs = data.displayTime * 1000L;
        return (int) durationMs;
    }

    private List<BannerData> getAlertsDataList() {
        List<BannerData> alerts = null;
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof AlertsContainerFragment.BannerPagerAdapter) {
            alerts = ((AlertsContainerFragment.BannerPagerAdapter) adapter).getBanners();
        }
        return alerts;
    }

    private BannerData getCurrentAlert() {
        List<BannerData> alerts = getAlertsDataList();
        if (alerts != null) {
            BannerData banner = null;
            try {
                // An index outside the list is caught and logged, giving null.
                banner = alerts.get(getCurrentItem());
            } catch (Throwable th) {
                Logger2.info(TAG, "getCurrentAlert: " + th);
            }
            return banner;
        }
        return null;
    }

    /**
     * Scroller con durata fissa di 400 ms per lo scorrimento tra le pagine.
     */
    private class FixedDurationScroller extends Scroller {
        FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration argument passed in by ViewPager is discarded here.
            super.startScroll(startX, startY, dx, dy, 400);
        }
    }
}
