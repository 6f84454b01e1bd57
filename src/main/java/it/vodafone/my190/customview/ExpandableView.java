/*
 * Builds a collapsible section from a caller-supplied layout, which must hold a title, a clickable
 * header, a right icon and a content LinearLayout under the four expandable_view_* ids, because
 * their lookups are used without null checks. Tapping the header never toggles by itself: it only
 * calls the listener's onExpandRequested with the opposite of the current state, and the listener
 * then calls expand, animateExpand or collapse. Those methods flip the expanded flag at once,
 * animate the content height through AnimationUtils, turn the icon between 0 and 180 degrees, and
 * report onExpanded or onCollapsed only when the height animation ends.
 */
package it.vodafone.my190.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpandableView extends RelativeLayout {

    private RelativeLayout clickableContent;
    private LinearLayout contentLayout;
    private TextView titleView;
    private ImageView rightIcon;
    /**
     * Tracks the target of the last started animation rather than a finished one, so a tap in
     * mid-animation requests the reverse.
     */
    private boolean expanded = false;
    /**
     * Milliseconds used for both the height animation and the icon rotation; expand reads it
     * directly and collapse passes it in.
     */
    private int duration = 400;
    private ExpandableViewListener listener;
    private List<ViewGroup> outsideContentLayouts;
    private RotateAnimation rotateAnimation;
    /**
     * When false, the icon jumps to its final angle with setRotation instead of rotating.
     */
    private boolean animatedIcon = true;

    public ExpandableView(Context context, int customLayoutId) {
        super(context);
        inflateLayout(customLayoutId);
    }

    private void inflateLayout(int customLayoutId) {
        View.inflate(getContext(), customLayoutId, this);
        // Fills the parent's width and wraps the header plus visible content in height; a parent
        // that adds this view with its own params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.outsideContentLayouts = new ArrayList<>();

        titleView = findViewById(R.id.expandable_view_title);
        clickableContent = findViewById(R.id.expandable_view_clickable_content);
        contentLayout = findViewById(R.id.expandable_view_content_layout);
        rightIcon = findViewById(R.id.expandable_view_right_icon);

        // Hidden at start so the view agrees with expanded being false.
        contentLayout.setVisibility(View.GONE);
        // Tapping the header only asks the listener; it decides whether to expand or collapse
        clickableContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    if (listener != null)
                        listener.onExpandRequested(ExpandableView.this, false);
                } else {
                    if (listener != null)
                        listener.onExpandRequested(ExpandableView.this, true);
                }
            }
        });
    }

    private void animateCollapse(int duration, AnimationUtils.AnimationUtilsListener animationUtilsListener) {
        // Starts from the last measured height, so a view that was never laid out collapses from
        // 0.
        final int initialHeight = contentLayout.getMeasuredHeight();
        // Set before the animation runs, so isExpanded already reports the collapsed state while
        // the height is still shrinking.
        expanded = false;
        AnimationUtils.animateHeight(contentLayout, initialHeight, 0, duration, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Collapse is reported only after the height reaches its end, not when it is
                // requested.
                if (listener != null)
                    listener.onCollapsed(ExpandableView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, animationUtilsListener);

        if (animatedIcon) {
            // The pivot is the icon's centre in its own pixels, taken from its measured size; a 24
            // by 24 icon pivots at (12, 12), and an unmeasured icon pivots at its corner.
            int addend1 = rightIcon.getMeasuredWidth() / 2;
            int addend2 = rightIcon.getMeasuredHeight() / 2;
            rotateAnimation = new RotateAnimation(180, 0, addend1, addend2);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(0);
            // Keeps the final angle after the animation ends; without it the arrow would snap back
            // to its unrotated drawable.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(duration);
            rightIcon.startAnimation(rotateAnimation);
        } else {
            // Drops straight to the resting angle that the animated branch ends at.
            rightIcon.setRotation(0);
        }
    }

    public void collapse() {
        // Uses the current duration and no AnimationUtils listener.
        animateCollapse(duration, null);
    }

    public void expand() {
        animateExpand(null);
    }

    public void animateExpand(final AnimationUtils.AnimationUtilsListener animationUtilsListener) {
        // The target height comes from AnimationUtils.measureHeight on the content, so content
        // added before this call is included in the height it grows to.
        int measureHeight = AnimationUtils.measureHeight(contentLayout);
        // Set before the animation, mirroring animateCollapse.
        expanded = true;
        AnimationUtils.animateHeight(contentLayout, 0, measureHeight, duration, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null)
                    listener.onExpanded(ExpandableView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, animationUtilsListener);
        if (animatedIcon) {
            int addend1 = rightIcon.getMeasuredWidth() / 2;
            int addend2 = rightIcon.getMeasuredHeight() / 2;
            // Turns from 0 to 180, the exact reverse of the collapse rotation, so alternating
            // calls keep the arrow consistent.
            rotateAnimation = new RotateAnimation(0, 180, addend1, addend2);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(duration);
            rightIcon.startAnimation(rotateAnimation);
        } else {
            rightIcon.setRotation(180);
        }
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public int getDuration() {
        return duration;
    }

    public TextView getTextView() {
        return titleView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Affects only expand and collapse calls made afterwards, not an animation already running.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExpandableViewListener(ExpandableViewListener listener) {
        this.listener = listener;
    }

    public void setHasAnimatedIcon(boolean animatedIcon) {
        this.animatedIcon = animatedIcon;
    }

    public void setOutsideContentLayout(ViewGroup outsideContentLayout) {
        // Appends to the list, so repeated calls accumulate and the same layout can be added
        // twice.
        this.outsideContentLayouts.add(outsideContentLayout);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Setting a title also resets the icon to the ic_arrow_down drawable.
        rightIcon.setImageResource(R.drawable.ic_arrow_down);
    }

    public void setVisibleLayoutHeight(int dpHeight) {
        ViewGroup.LayoutParams layoutParams = clickableContent.getLayoutParams();
        // The value goes into LayoutParams.height unchanged, which Android reads as pixels; only
        // the existing params object is changed, so the new height shows when the header is next
        // laid out.
        layoutParams.height = dpHeight;
    }

    public void setOutsideContentLayout(ViewGroup... outsideContentLayouts) {
        this.outsideContentLayouts.addAll(Arrays.asList(outsideContentLayouts));
    }

    /**
     * onExpandRequested carries true when the user asks to open and false when they ask to close;
     * onExpanded and onCollapsed follow the end of the height animation.
     */
    public interface ExpandableViewListener {
        void onExpandRequested(ExpandableView expandableView, boolean expand);

        void onExpanded(ExpandableView expandableView);

        void onCollapsed(ExpandableView expandableView);
    }
}
