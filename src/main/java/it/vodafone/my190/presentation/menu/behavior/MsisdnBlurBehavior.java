/*
 * Makes a MenuBlur copy the vertical translation of a MenuScrollView and flip its fade each time
 * that translation changes.
 */
package it.vodafone.my190.presentation.menu.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;

import it.vodafone.my190.presentation.menu.MenuBlur;
import it.vodafone.my190.presentation.menu.menulist.MenuScrollView;

public class MsisdnBlurBehavior extends CoordinatorLayout.Behavior {
    /**
     * Starts at 0, so nothing happens until the scroll view first leaves translation 0.
     */
    private float lastTranslationY = 0.0f;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isScrollDependency(parent, (MenuBlur) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateBlur(parent, (MenuBlur) child, dependency);
    }

    public boolean isScrollDependency(CoordinatorLayout coordinatorLayout, MenuBlur child, View dependency) {
        return dependency instanceof MenuScrollView;
    }

    public boolean updateBlur(CoordinatorLayout coordinatorLayout, MenuBlur child, View dependency) {
        if (dependency instanceof MenuScrollView) {

            float translationY = dependency.getTranslationY();
            // For example, when the scroll view moves from 0 to 240, the blur moves to 240 and
            // toggles, and a move back to 0 moves and toggles it again. The stored value updates
            // even when toggle ignores the call during a running fade.
            if (translationY != lastTranslationY) {
                lastTranslationY = translationY;
                child.setTranslationY(translationY);
                child.toggle();
            }

        }
        return true;
    }


}
