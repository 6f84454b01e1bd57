/*
 * A ViewPager that forwards touch and swipe activity to two LiveData holders supplied through
 * setSwipeListeners. A page-change listener, registered in the constructor, keeps three flags
 * shared across its callbacks. A drag start arms the flags, the next scroll offset records the
 * start page, and the next page selection posts the start and end pair. Touch values are posted
 * only while the view is attached to a window. Until setSwipeListeners is called, both holders are
 * null and nothing is posted.
 */
package it.vodafone.my190.presentation.middlecards.customview;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import it.vodafone.my190.core.Logger2;

/**
 * Reports touches through touchListener: true on an intercepted down, false on up or cancel. Reports a
 * finished swipe through pageListener as a (startPosition, endPosition) pair.
 */
public class SwipingCallbackViewPager extends ViewPager {
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow, so it tracks window
     * attachment, not finger contact, and gates every touch post.
     */
    private boolean isTouching = false;
    /**
     * Armed by a drag start, consumed by the first following onPageSelected, and cleared on idle,
     * so a selection with no preceding drag posts nothing.
     */
    private boolean isSettling = false;
    /**
     * False means the next onPageScrolled call records startPosition, so only the first offset of
     * each drag counts.
     */
    private boolean isDragging = false;
    private int startPosition = 0;

    private MutableLiveData<Boolean> touchListener;
    private MutableLiveData<Pair<Integer, Integer>> pageListener;

    public SwipingCallbackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered here so swipe tracking runs from construction, even before any listener
        // holder is set.
        initPageListener();
    }

    private void initPageListener() {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The first call after a reset records the start page. Math.round(position + positionOffset) takes the
            // nearest page, for example 2 + 0.6 gives 3.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger2.debug(position + ":" + positionOffset);
                if (!isDragging) {
                    isDragging = true;
                    startPosition = Math.round(position+positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (isSettling) {
                    isSettling = false;
                    if (pageListener != null) {
                        // A drag from page 1 that lands on page 2 posts (1, 2); a drag that snaps
                        // back selects no new page and reaches idle first, so nothing is posted.
                        pageListener.postValue(new Pair<Integer, Integer>(startPosition, position));
                    }
                }
            }

            // State 1 clears isDragging so the next offset call records a fresh start. It also
            // arms isSettling so the next onPageSelected reports the pair; state 0, idle, disarms it.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDragging = false;
                    isSettling = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isSettling = false;
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger2.debug("Event: " + MotionEvent.actionToString(event.getAction()));
        // An up or cancel seen by onInterceptTouchEvent also posts false, so observers may get
        // false twice for one gesture.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && isTouching) {
            if (touchListener != null) {
                touchListener.postValue(false);
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Logger2.debug("Intercept Event: " + MotionEvent.actionToString(event.getAction()));
        // The down is reported here rather than in onTouchEvent, so it is seen even when a child
        // view goes on to handle the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouching) {
                if (touchListener != null) {
                    touchListener.postValue(true);
                }
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && isTouching) {
            if (touchListener != null) {
                touchListener.postValue(false);
            }
        }
        // Interception is still decided by ViewPager; the posts above only observe the events.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        isTouching = true;
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        isTouching = false;
        super.onDetachedFromWindow();
    }

    /**
     * Replaces both holders at once; passing null for either stops that kind of report.
     */
    public void setSwipeListeners(MutableLiveData<Pair<Integer, Integer>> pageListener, MutableLiveData<Boolean> touchListener) {
        this.pageListener = pageListener;
        this.touchListener = touchListener;
    }
}
