/*
 * Height animation whose fields are set by the creator: each frame sets the layout height from
 * startHeight plus a scaled heightDelta, requests layout and reports progress.
 */
package it.vodafone.my190.presentation.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class AnimationUtils2Resize extends Animation {
    View view;
    int heightDelta;
    AnimationUtils2.AnimationProgressListener listener;
    int startHeight;
    int endHeight;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At the final frame endHeight is used exactly, so truncation cannot leave the view short;
        // for example, a delta of 301 at time 0.999 gives only 300.
        view.getLayoutParams().height = (interpolatedTime == 1f) ?
                endHeight
                : startHeight + (int)(heightDelta * interpolatedTime);
        view.requestLayout();
        if (listener != null)
            listener.onProgress(interpolatedTime);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
