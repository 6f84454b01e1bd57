package it.vodafone.my190.presentation.main.home.sim;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import it.vodafone.my190.model.net.simalerts.model.SimAlertData;
import it.vodafone.my190.model.utils.TextUtils2;
import it.vodafone.my190.presentation.main.home.adapter.SimAlertPagerAdapter;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ViewPager customizzato per regolare la durata della transizione
 * e permettere la transizione automatica tra slides.
 */
public class SimAlertViewPager extends ViewPager {


    /**
     * Debounces transitions.
     */
    private boolean animationLocked = false;

    /**
     * Sono in grado di gestire la chiusura del flusso in caso di transizione tra slide.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Serve per fare in modo che il ViewPager sia in transizione automaticamente e non a seguito
     * del tocco da parte dell'utente.
     */
    private boolean swipingAutomatic;

    /**
     * Contiene i dati utili
     */
    private List<SimAlertData> alerts;

    /**
     * Ignores the requested duration, so every scroll started through this scroller takes
     * getSlideDuration(), 400 ms.
     */
    public class SlideScroller extends Scroller {
        SlideScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, getSlideDuration());
        }
    }

    /**
     * Swaps ViewPager's private mScroller by reflection. If the field is missing or not
     * accessible, the exception is only printed and the default scroller and durations stay.
     */
    private void initScroller() {
        try {
            Field scroller;
            scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new SlideScroller(this.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SimAlertViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        if (adapter instanceof SimAlertPagerAdapter) {
            this.alerts = ((SimAlertPagerAdapter) adapter).getAlerts();
        }
    }

    public boolean isSwipingAutomatic() {
        return swipingAutomatic;
    }

    public void setSwipingAutomatic(boolean swipingAutomatic) {
        this.swipingAutomatic = swipingAutomatic;
    }

    /**
     * Null when no SimAlertPagerAdapter was set or the current item is outside alerts, for example
     * after the list shrank.
     */
    private SimAlertData getCurrentAlert() {
        if (alerts != null) {
            try {
                return alerts.get(getCurrentItem());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Gets the slide duration
     */
    private int getSlideDuration() {
        return 400;
    }

    /**
     * Starts the animation process.
     */
    public void startSwiping() {
        // Screen time is in seconds and is converted to ms, e.g. 5 gives 5000; with no current
        // alert the fallback is 3000 ms.
        SimAlertData current = getCurrentAlert();
        if (alerts != null && current != null) {
            setItemAndAnimate(current.getScreenTime() * 1000);
        } else {
            setItemAndAnimate(3000);
        }
    }

    /**
     * Schedules the next swipe after the given delay (in milliseconds).
     */
    private void setItemAndAnimate(final int delay) {
        // The lock is taken before the page changes, so a second tick can't advance twice.
        // setCurrentItem updates getCurrentItem at once, so the next wait comes from the new
        // page's alert.
        subscriptions.add(TextUtils2.timer(delay, TimeUnit.MILLISECONDS).a(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                //Always release the fired subscription before a swipe.
                subscriptions.clear();

                if (!isAnimationLocked()) {
                    swipingAutomatic = true;

                    //Stops (relocks the animation).
                    setAnimationLocked(true);

                    int currentItem = getCurrentItem();
                    // Wraps from the last page to the first, e.g. with 3 pages item 2 goes back to
                    // 0.
                    if (getAdapter() != null && currentItem == getAdapter().getCount() - 1) {
                        //It's the last item, reset to the first one.
                        setCurrentItem(0, true);
                    } else {
                        //Proceed to the next item.
                        setCurrentItem(currentItem + 1, true);
                    }

                    //Restarts the process after a few seconds.
                    restartSwiping(getSlideDuration());
                }
            }
        }));
    }

    /**
     * Stops the animation process.
     */
    public void stopSwiping() {
        subscriptions.clear();
    }

    /**
     * Restarts image swipe with a specified delay (in milliseconds).
     */
    private void restartSwiping(long afterDelay) {
        //Stop any timers.
        pauseSwiping();

        //Resume swipe after a delay period.
        resumeAfterDelay(afterDelay);
    }

    /**
     * Resume image swipe automatically after X seconds.
     */
    public void resumeSwiping() {
        SimAlertData current = getCurrentAlert();
        if (alerts != null && current != null) {
            // Goes through restartSwiping, which locks and then unlocks and reschedules, unlike
            // startSwiping.
            restartSwiping(current.getScreenTime() * 1000);
        } else {
            //Default to three seconds.
            restartSwiping(3000);
        }
    }

    /**
     * Pauses the swiping
     */
    public void pauseSwiping() {
        // While locked, a tick that fires does not move the page.
        subscriptions.clear();
        setAnimationLocked(true);
    }

    /**
     * Resets the (automatic) swiping.
     */
    public void resetSwiping() {
        resumeAfterDelay(0);
    }

    /**
     * Unlocks the animation and schedules the next swipe for the current alert.
     */
    void resumeAfterDelay(long delay) {
        //Unlock
        setAnimationLocked(false);

        // The wait comes from the current alert's screen time, not from the delay argument. With
        // no current alert nothing is scheduled and the pager stays still.
        SimAlertData current = getCurrentAlert();
        if (alerts != null && current != null) {
            setItemAndAnimate(current.getScreenTime() * 1000);
        }
    }


    /**
     * Lock impl.
     */
    private synchronized void setAnimationLocked(boolean animationLocked) {
        // Synchronized so the timer callback and the public methods read and write the flag under
        // one monitor.
        this.animationLocked = animationLocked;
    }

    private synchronized boolean isAnimationLocked() {
        return animationLocked;
    }
}
