/*
 * Keeps a NestedScrollView placed just below the visible bottom edge of a MsisdnRecycler in the
 * same CoordinatorLayout. layoutDependsOn names the list as the dependency, and on each change the
 * layout reports, the child is moved down by the list's translation plus its height, so it follows
 * the list as the list slides or resizes.
 */
package it.vodafone.my190.presentation.menu.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import android.view.View;

import it.vodafone.my190.presentation.menu.msisdnlist.MsisdnRecycler;

public class MsisdnBehavior extends CoordinatorLayout.Behavior {
    private int collapsedHeight = -1;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        // The child is cast to NestedScrollView, so attaching this behavior to any other view type
        // throws ClassCastException.
        return isMsisdnDependency(coordinatorLayout, (NestedScrollView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        return updateTranslation(coordinatorLayout, (NestedScrollView) child, dependency);
    }

    public boolean isMsisdnDependency(CoordinatorLayout coordinatorLayout, NestedScrollView child, View dependency) {
        return dependency instanceof MsisdnRecycler;
    }

    public boolean updateTranslation(CoordinatorLayout coordinatorLayout, NestedScrollView child, View dependency) {
        if (dependency instanceof MsisdnRecycler) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            if (collapsedHeight == -1) {
                collapsedHeight = child.getHeight();
            }
            // The offset is the list's translation plus its height. With a height of 300 and a
            // translation of -120 it is 180. It is clamped to at least 0, whether collapsing or
            // not.
            float translationY = Math.max(0.0f, dependency.getTranslationY() + dependency.getHeight());
            child.setTranslationY(translationY);
        }
        // Returning true tells CoordinatorLayout that the child changed, even when the dependency
        // is not a MsisdnRecycler.
        return true;
    }

}
