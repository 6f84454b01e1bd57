/*
 * View animation helpers. animateHeight grows or shrinks a view's layout height over time using
 * ResizeAnimation and can report progress. measureHeight gives the height a view wants at the
 * width its parent leaves free, which suits a target for animateHeight. scrollToView animates a
 * scrolling container just enough to bring a child into view.
 */
package it.vodafone.my190.presentation.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationUtils2 {

    public interface AnimationProgressListener {
        void onProgress(float progress);
    }

    /**
     * The start height is applied and the view made visible before the animation, so the first
     * frame begins from currentHeight. delay becomes the start offset in milliseconds.
     */
    public static void animateHeight(View progressView, int currentHeight, int finalHeight, int duration, int delay, Animation.AnimationListener listener, AnimationProgressListener progressListener) {
        progressView.getLayoutParams().height = currentHeight;
        if (progressView.getVisibility() != View.VISIBLE)
            progressView.setVisibility(View.VISIBLE);
        ResizeAnimation resizeAnimation = new ResizeAnimation(progressView, currentHeight, finalHeight, progressListener);
        resizeAnimation.setDuration(duration);
        resizeAnimation.setStartOffset(delay);
        if (listener != null) {
            resizeAnimation.setAnimationListener(listener);
        }
        progressView.startAnimation(resizeAnimation);
    }

    /**
     * The parent must already be measured and be a ViewGroup. For example, a parent 1080 wide with
     * 32 padding and 16 margins on each side leaves 1080-64-32 = 984. The view is measured at most
     * that wide with unlimited height.
     */
    public static int measureHeight(View v) {
        ViewGroup parent = (ViewGroup)v.getParent();
        int availableWidth;
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
            availableWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - margins.leftMargin
                    - margins.rightMargin;
        } else
            availableWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        v.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    private static class ResizeAnimation extends Animation {
        private final View view;
        private final int endHeight;
        private final int startHeight;
        private AnimationProgressListener listener;

        private ResizeAnimation(View view, int viewHeight, int endHeight, AnimationProgressListener listener) {
            this.view = view;
            this.endHeight = endHeight;
            this.startHeight = viewHeight;
            this.listener = listener;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is interpolated and truncated: from 0 to 300 at time 0.5 gives 150.
            // requestLayout makes the new height take effect on every frame.
            params.height = startHeight + (int)((endHeight - startHeight) * interpolatedTime);
            view.requestLayout();
            if (listener != null)
                listener.onProgress(interpolatedTime);
        }
    }

    /**
     * Scrolls only when needed. If the child fits and starts below the current scroll, it moves
     * just enough to show the bottom: top 900, bottom 1100, viewport 800 at scroll 0 gives
     * 900-(800-200) = 300. A child taller than the viewport, or above the scroll, is aligned to
     * the top.
     */
    public static void scrollToView(ViewGroup scrollView, View view, int duration) {
        int top = view.getTop();
        int bottom = view.getBottom();
        int viewHeight = bottom - top;
        int scrollViewHeight = scrollView.getHeight();
        int scrollYValue = scrollView.getScrollY();
        if (viewHeight <= scrollViewHeight && top >= scrollYValue) {
            if (scrollYValue + scrollViewHeight < bottom) {
                int delta = scrollViewHeight - viewHeight;
                ObjectAnimator.ofInt(scrollView, "scrollY", top - delta).setDuration(duration).start();
            }
        } else {
            ObjectAnimator.ofInt(scrollView, "scrollY", top).setDuration(duration).start();
        }
    }

}
