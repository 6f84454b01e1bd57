/*
 * Turns pager drags and touches into LiveData events. Three flags work together across the
 * page-change callbacks: a drag start clears scrollHandled and sets dragging, the first
 * onPageScrolled afterwards records the start page, and onPageSelected posts the pair only while
 * dragging is still set. Touch state is posted only while the view is attached and after
 * setLiveData has supplied the targets; postValue delivers on the main thread and keeps only the
 * latest of values posted before delivery.
 */
package it.vodafone.my190.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import it.vodafone.common.MyVFLog;

/**
 * ViewPager that publishes (fromPage, toPage) after a user drag, and publishes touch down and up
 * (or cancel) as true and false, through LiveData.
 */
public class SwipingCallbackViewPager extends ViewPager {

    private MutableLiveData<Pair<Integer, Integer>> pageLiveData;
    private MutableLiveData<Boolean> touchLiveData;
    private boolean attached = false;
    private boolean dragging = false;
    private boolean scrollHandled = false;
    private int currentPage = 0;

    public SwipingCallbackViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    private void initPageListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MyVFLog.log(position + ":" + positionOffset);
                // Remember the page the current drag started from
                if (!scrollHandled) {
                    scrollHandled = true;
                    // onPageScrolled reports the left page plus a fraction, so rounding picks the
                    // nearer page: position 2 with offset 0.7 records 3, and with offset 0.3 it
                    // records 2.
                    currentPage = Math.round((float) position + positionOffset);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // Each new drag re-arms the start-page capture and marks the next page selection
                // as user-driven, until the pager settles back to idle.
                if (state == SCROLL_STATE_DRAGGING) {
                    scrollHandled = false;
                    dragging = true;
                } else if (state == SCROLL_STATE_IDLE) {
                    // Settling to idle clears the flag, so a later programmatic setCurrentItem is
                    // not published as a swipe.
                    dragging = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only page changes caused by a user drag are published as (from, to)
                if(dragging) {
                    // Cleared at once so a single drag publishes at most one pair.
                    dragging = false;
                    if (pageLiveData != null)
                        pageLiveData.postValue(new Pair<>(currentPage, position));
                }
            }
        });
    }

    public void setLiveData(MutableLiveData<Pair<Integer, Integer>> pageLiveData, MutableLiveData<Boolean> touchLiveData) {
        this.pageLiveData = pageLiveData;
        this.touchLiveData = touchLiveData;
    }

    @Override
    protected void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MyVFLog.log("Intercept Event: " + MotionEvent.actionToString(ev.getAction()));
        // The raw getAction value is compared, so only the plain single-pointer down, up and
        // cancel constants match.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (attached && touchLiveData != null) touchLiveData.postValue(true);
        } else if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (attached && touchLiveData != null) touchLiveData.postValue(false);
        }
        // Only observes; the interception decision stays with ViewPager.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MyVFLog.log("Event: " + MotionEvent.actionToString(ev.getAction()));
        // Up and cancel are handled here as well because, once the pager has intercepted a
        // gesture, the rest of its events go straight to onTouchEvent and skip
        // onInterceptTouchEvent; false may then be posted twice.
        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (attached && touchLiveData != null) touchLiveData.postValue(false);
        }
        return super.onTouchEvent(ev);
    }
}
