/*
 * Resizes a view's layout height each frame from startHeight by heightDelta, asks for a new
 * layout, and passes each progress value to an optional listener.
 */
package it.vodafone.my190.presentation.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class AnimationUtils$1 extends Animation  {
    View view;
    int startHeight;
    int finalHeight;
    int heightDelta;

    AnimationUtils.AnimationUtilsListener listener;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At the last frame the height is set to finalHeight itself, so the int cast of
        // heightDelta times progress cannot leave the view a pixel short.
        view.getLayoutParams().height = interpolatedTime == 1
                ? finalHeight
                : startHeight + (int) (heightDelta * interpolatedTime);
        view.requestLayout();

        if (listener != null) listener.onProgress(interpolatedTime);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
