/*
 * A NestedScrollView that adds nothing of its own; the annotation makes an enclosing
 * CoordinatorLayout attach MsisdnBehavior when the layout params set no other behavior.
 */
package it.vodafone.my190.presentation.menu.menulist;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;

import it.vodafone.my190.presentation.menu.behavior.MsisdnBehavior;

/**
 * Nested scroll view that uses {@link MsisdnBehavior} by default
 */
@CoordinatorLayout.DefaultBehavior(MsisdnBehavior.class)
public class MenuScrollView extends NestedScrollView {

    /**
     * Each constructor only passes its arguments through to NestedScrollView.
     */
    public MenuScrollView(Context context) {
        super(context);
    }

    public MenuScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
