/*
 * Turns off touch paging in a ViewPager: it neither intercepts nor handles touches, so only code
 * can change the page.
 */
package it.vodafone.my190.presentation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager the user cannot swipe: pages change only through its tabs or setCurrentItem.
 */
public class NoSwipingPager extends ViewPager {

    public NoSwipingPager(Context context) {
        super(context);
    }

    public NoSwipingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false never takes a drag away from the child views, so a horizontal swipe
        // cannot start a page change.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the pager itself are refused too, so no drag ever begins.
        return false;
    }
}
