/*
 * List row that shows or hides a child content layout and rotates an indicator to match, either at
 * once or with a 400 ms height animation. It implements Checkable, so a list's checked state
 * drives expansion through setChecked, which always works immediately. The animated methods change
 * expanded but not checked, and report the end of the animation through the stored
 * OnAnimationEndListener. The row needs children with the two ids looked up in onFinishInflate.
 */
package it.vodafone.my190.presentation.membergetmember.addressbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.vodafone.my190.R;

public class ExpandableLinearLayout extends LinearLayout implements Checkable {

    private ImageView indicator;
    private ViewGroup contentLayout;

    /**
     * checked is the Checkable state; expanded tracks whether the content is open. The animated
     * methods update only expanded, so the two can differ until a caller syncs checked.
     */
    private boolean checked = false;
    private boolean expanded;

    private OnAnimationEndListener animationCallback;

    public void setAnimationCallback(OnAnimationEndListener callback) {
        animationCallback = callback;
    }

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The initial checked and expanded states come from the content layout's visibility in the
     * inflated XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        contentLayout = (ViewGroup) findViewById(R.id.mgmContactExpandableLayout);
        indicator = (ImageView) findViewById(R.id.mgmContactExpandableIndicator);

        if (contentLayout.getVisibility() == VISIBLE) {
            checked = true;
            expanded = true;
        }
        else {
            checked = false;
            expanded = false;
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

        if (checked)
            expandImmediately();
        else
            collapseImmediately();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Guarded by expanded, so calling it twice does nothing the second time. Height is reset to
     * WRAP_CONTENT, which undoes any height left by a collapse animation.
     */
    public void expandImmediately() {
        if (!expanded) {
            contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            contentLayout.setVisibility(VISIBLE);
            indicator.setRotation(180.0f);
            expanded = true;
        }
    }

    public void collapseImmediately() {
        if (expanded) {
            contentLayout.getLayoutParams().height = 0;
            contentLayout.setVisibility(GONE);
            indicator.setRotation(0.0f);
            expanded = false;
        }
    }

    /**
     * Replaces the stored callback; it stays stored and is also called by later animations started
     * without a new one.
     */
    public void expandAnimated(OnAnimationEndListener callback) {
        animationCallback = callback;
        animateExpand();
    }

    public void collapseAnimated(OnAnimationEndListener callback) {
        animationCallback = callback;
        animateCollapse();
    }

    public void animateExpand() {
        if (!expanded) {
            contentLayout.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            final int height = contentLayout.getMeasuredHeight();

            // The height is set to 0 before the view is made visible, so it grows from nothing
            // rather than flashing at full size.
            contentLayout.getLayoutParams().height = 0;
            contentLayout.setVisibility(VISIBLE);

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // On the last frame the height goes back to WRAP_CONTENT, so later content
                    // changes can resize the row; then the callback runs.
                    if (interpolatedTime == 1) {
                        contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                        if (animationCallback != null) animationCallback.onAnimationEnd(ExpandableLinearLayout.this);
                    } else {
                        // Height grows in step with time: with a measured height of 200 px, at
                        // 0.25 it is 50 px.
                        contentLayout.getLayoutParams().height = (int) (height * interpolatedTime);
                        contentLayout.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setDuration(400);
            contentLayout.startAnimation(a);

            // The indicator and the expanded flag change as soon as the animation starts, not when
            // it ends; the method returns at once.
            indicator.setRotation(180.0f);
            expanded = true;

            // Go on on the calling method -- do not block!
        }
    }

    public void animateCollapse() {
        if (expanded) {
            // Collapses from the last measured height: with 200 px, at 0.75 the height is 200 -
            // 150 = 50 px.
            final int height = contentLayout.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        // The last frame only sets GONE and leaves the height at its previous
                        // frame's value. animateExpand and expandImmediately both reset the height
                        // before showing the view.
                        contentLayout.setVisibility(GONE);
                        if (animationCallback != null) animationCallback.onAnimationEnd(ExpandableLinearLayout.this);
                    } else {
                        contentLayout.getLayoutParams().height = height - (int) (height * interpolatedTime);
                        contentLayout.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setDuration(400);
            contentLayout.startAnimation(a);

            indicator.setRotation(0.0f);
            expanded = false;

            // Go on on the calling method -- do not block!
        }
    }

    /**
     * Called with the row once an animation reaches its final frame.
     */
    public interface OnAnimationEndListener {
        void onAnimationEnd(ExpandableLinearLayout sender);
    }
}
