/*
 * Builds a collapsible section from a layout the caller supplies: a clickable header with a title
 * and an arrow icon, and a content layout that starts hidden. A header click toggles nothing by
 * itself; it tells the listener, through onToggleRequested, the opposite of the current state, and
 * the listener decides whether to call expand or collapse. Those methods set the expanded flag at
 * once, animate the content height over the shared duration, turn the arrow by 180 degrees and
 * report onExpanded or onCollapsed when the height animation ends.
 */
package it.vodafone.my190.ui.expandable;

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
import it.vodafone.my190.presentation.util.AnimationUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This will create the expandable view layout, make sure to call <strong>setExpandableViewListener()</strong> and
 * control the event <strong>onToggleRequested()</strong> to expand/collapse the layout
 */
public class ExpandableView extends RelativeLayout {

    private RelativeLayout clickableContent;
    private LinearLayout contentLayout;
    private List<ViewGroup> outsideContentLayouts;
    private TextView titleView;
    private ImageView rightIcon;

    private boolean animateIcon = true;
    /**
     * Holds the latest icon rotation; each expand or collapse replaces it with a new animation.
     */
    private RotateAnimation rotateAnimation;

    private ExpandableViewListener listener;

    public interface ExpandableViewListener {
        void onToggleRequested(ExpandableView view, boolean state);

        void onExpanded(ExpandableView view);

        void onCollapsed(ExpandableView view);
    }

    /**
     * Length in milliseconds of both the height and the icon animations. expand and collapse read
     * it when called, so a change affects only later toggles.
     */
    private int duration = 400;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    private boolean expanded = false;


    /**
     * The layout resource must contain the title, clickable content, content layout and right icon
     * ids that initViews looks up.
     */
    public ExpandableView(Context context, int resLayoutId) {
        super(context);

        initViews(resLayoutId);
    }

    private void initViews(int resLayoutId) {
        inflate(getContext(), resLayoutId, this);
        // Full width and wrap-content height, so the view's height follows the content as it grows
        // and shrinks.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        outsideContentLayouts = new ArrayList<>();
        titleView = (TextView) findViewById(R.id.expandable_view_title);
        clickableContent = (RelativeLayout) findViewById(R.id.expandable_view_clickable_content);
        contentLayout = (LinearLayout) findViewById(R.id.expandable_view_content_layout);
        rightIcon = (ImageView)findViewById(R.id.expandable_view_right_icon);
        // hide content
        contentLayout.setVisibility(GONE);
        // For example, when collapsed, a click calls onToggleRequested(this, true). Without a
        // listener, a click has no effect.
        clickableContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    if (listener != null) {
                        listener.onToggleRequested(ExpandableView.this, false);
                    }
                } else {
                    if (listener != null) {
                        listener.onToggleRequested(ExpandableView.this, true);
                    }
                }
            }
        });
    }

    public void setExpandableViewListener(ExpandableViewListener listener) {
        this.listener = listener;
    }


    /**
     * Sets the header height in pixels through its layout params.
     */
    public void setVisibleLayoutHeight(int height) {
        clickableContent.getLayoutParams().height = height;
    }

    public void setOutsideContentLayout(ViewGroup outsideContentLayout) {
        outsideContentLayouts.add(outsideContentLayout);
    }

    public void setOutsideContentLayout(ViewGroup... outsideContentLayouts) {
        this.outsideContentLayouts.addAll(Arrays.asList(outsideContentLayouts));
    }

    public TextView getTextView() {
        return titleView;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * Setting a title also resets the icon to the down arrow image.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        rightIcon.setImageResource(R.drawable.ic_arrow_down);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setHasAnimatedIcon(boolean animate) {
        animateIcon = animate;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        animateExpand(null);
    }

    public void animateExpand(AnimationUtils2.AnimationProgressListener animationProgressListener) {
        // The target height comes from AnimationUtils2.measureHeight, and the animation grows the
        // content from 0 up to it.
        int origHeight = AnimationUtils2.measureHeight(contentLayout);

        // The flag is set before the animation starts, so isExpanded and the next header click
        // already see the new state while it runs.
        expanded = true;

        AnimationUtils2.animateHeight(contentLayout, 0, origHeight, duration, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onExpanded(ExpandableView.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, animationProgressListener);

        if (animateIcon) {

            // The pivot is the icon's centre, taken from its measured size; a 24 by 24 icon turns
            // about (12, 12).
            int centerRightX = rightIcon.getMeasuredWidth() / 2;
            int centerRightY = rightIcon.getMeasuredHeight() / 2;

            rotateAnimation = new RotateAnimation(0, 180, centerRightX, centerRightY);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(0);
            // setFillAfter keeps the arrow at 180 degrees after the animation ends instead of
            // letting it snap back.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(duration);

            rightIcon.startAnimation(rotateAnimation);
        } else {
            // Without animation, the arrow is turned through its rotation property instead.
            rightIcon.setRotation(180);
        }
    }

    public void collapse() {
        animateCollapse(duration, null);
    }

    private void animateCollapse(int duration, AnimationUtils2.AnimationProgressListener animationProgressListener) {
        // Collapse starts from the content's current measured height, without measuring again, and
        // shrinks it to 0.
        int origHeight = contentLayout.getMeasuredHeight();

        expanded = false;

        AnimationUtils2.animateHeight(contentLayout, origHeight, 0, duration, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onCollapsed(ExpandableView.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, animationProgressListener);
        if (animateIcon) {
            int centerRightX = rightIcon.getMeasuredWidth() / 2;
            int centerRightY = rightIcon.getMeasuredHeight() / 2;

            rotateAnimation = new RotateAnimation(180, 0, centerRightX, centerRightY);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(duration);

            rightIcon.startAnimation(rotateAnimation);
        } else {
            rightIcon.setRotation(0);
        }
    }
}
