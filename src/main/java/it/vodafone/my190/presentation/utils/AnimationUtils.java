/*
 * Helpers that measure views, resize them with animation and scroll a container to a child.
 * measureHeight finds the height a view needs within its parent's width. animateHeight sets the
 * start height, makes the view visible and runs the private ResizeAnimation, which rewrites the
 * layout height each frame and reports progress through AnimationUtilsListener. scrollToView
 * animates a parent's scrollY so that a child's top or bottom edge comes into view.
 */
package it.vodafone.my190.presentation.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationUtils {

    public interface AnimationUtilsListener {
        void onProgress(float value);
    }

    /**
     * The view must have a ViewGroup parent that has already been measured. Width is capped
     * AT_MOST at the parent's measured width minus its padding and, for margin params, the view's
     * side margins. Height is UNSPECIFIED, so the result is the full height the content asks for.
     * Example: a 1080 px parent with 32 px padding on each side and 16 px margins on each side
     * gives a 984 px limit.
     */
    public static int measureHeight(View view) {
        ViewGroup vg = (ViewGroup) view.getParent();
        final int widthMeasureSpec;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(vg.getMeasuredWidth() - vg.getPaddingLeft() - vg.getPaddingRight() - lp.leftMargin - lp.rightMargin, View.MeasureSpec.AT_MOST);
        } else {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(vg.getMeasuredWidth() - vg.getPaddingLeft() - vg.getPaddingRight(), View.MeasureSpec.AT_MOST);
        }
        view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return view.getMeasuredHeight();
    }


    /**
     * Sets the start height before the view is made visible, so the first frame drawn is already
     * at startHeight. duration and startDelay are in milliseconds, as Animation expects. Either
     * listener may be null.
     */
    public static void animateHeight(final View view, int startHeight, int finalHeight, int duration, int startDelay, Animation.AnimationListener animationListener, AnimationUtilsListener listener) {

        view.getLayoutParams().height = startHeight;
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        Animation a = new ResizeAnimation(view, startHeight, finalHeight, listener);

        a.setDuration(duration);
        a.setStartOffset(startDelay);
        if (animationListener != null) {
            a.setAnimationListener(animationListener);
        }
        view.startAnimation(a);
    }

    private static class ResizeAnimation extends Animation  {

        final int endHeight;
        final View view;
        final int startHeight;

        private AnimationUtilsListener listener;

        private ResizeAnimation(View view, int startHeight, int endHeight,  AnimationUtilsListener listener) {
            this.view = view;
            this.endHeight = endHeight;
            this.startHeight = startHeight;
            this.listener = listener;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Linear interpolation: from 100 to 300 at progress 0.5 gives 100 + (int)(200 × 0.5) =
            // 200.
            layoutParams.height = startHeight + (int)((endHeight-startHeight) * interpolatedTime);
            view.requestLayout();

            if (listener != null) listener.onProgress(interpolatedTime);
        }
    }

    /**
     * Compares the child's top and bottom, read from getTop and getBottom, with the visible window
     * from scrollY to scrollY plus the parent's height.
     */
    public static void scrollToView(final ViewGroup scrollViewParent, final View view, final int duration) {
        int childHeight = scrollViewParent.getHeight();
        int lastBottom = view.getTop();
        int nextBottom = view.getBottom();
        int deltaHeight = nextBottom - lastBottom;
        int lastScroll = scrollViewParent.getScrollY();

        // The child's top is aligned with the window top when the child is taller than the window
        // or its top sits above the window.
        if (deltaHeight > childHeight || lastBottom < lastScroll) {
            ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewParent, "scrollY", lastBottom);
            anim.setDuration(duration).start();
        } else if ((lastScroll + childHeight) < nextBottom) {
            int scrollHeight = lastBottom - (childHeight - deltaHeight);
            ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewParent, "scrollY", scrollHeight);
            anim.setDuration(duration).start();
        }
    }
}
