/*
 * A RecyclerView that expands and collapses by animating its own layout height. setItemsSize must
 * run first: it sets the item count, which toggleExpand requires to be above one, and the capped
 * totalHeight used as the expand target. Expanding grows the height from 0 and makes the view
 * visible. Collapsing shrinks it from the measured height and ends with GONE. Both durations are
 * the height in dp, read as milliseconds.
 */
package it.vodafone.my190.presentation.menu.msisdnlist;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;

import java.util.HashMap;

public class MsisdnRecycler extends RecyclerView {
	private boolean expanded;
	private Animation collapseAnimation;
	private Animation expandAnimation;
	/**
	 * Measured height captured when a collapse starts; each collapse frame scales down from it.
	 */
	private int collapseStartHeight;
	private androidx.interpolator.view.animation.FastOutSlowInInterpolator sizeInterpolator;
	/**
	 * Set while a collapse animation runs, and cleared on its final frame or when an expand
	 * starts.
	 */
	private boolean collapsing;
	private int itemHeight;
	private int totalHeight;
	private int itemMargin;
	private int itemCount;
	private int expandTargetHeight;

	public MsisdnRecycler(Context context) {
		this(context, null);
	}

	public MsisdnRecycler(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MsisdnRecycler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimations();
	}

	private void initAnimations() {
		setVerticalScrollBarEnabled(true);
		collapsing = false;
		expanded = false;
		sizeInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

		Resources resources = getResources();
		// Row height and margin are read once, at construction, and are used by setItemsSize.
		itemHeight = resources.getDimensionPixelSize(R.dimen.menu_list_item_height);
		itemMargin = resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin);


		collapseAnimation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				Log.d("MsisdnRecycler", "collapse: interpolatedTime " + interpolatedTime);
				// The final frame hides the view without resetting its height, because expand sets
				// the height to 0 itself. For earlier frames, a start of 300 px at time 0.5 gives
				// 150 px.
				if (interpolatedTime == 1) {
					setVisibility(View.GONE);
					collapsing = false;
				} else {
					int height = (int) (collapseStartHeight - collapseStartHeight * interpolatedTime);
					Log.d("MsisdnRecycler", "collapse: height " + height);
					getLayoutParams().height = height;
					requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		expandAnimation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// The exact target is used at time 1 to avoid truncation. For example, a 400 px
				// target at 0.25 gives 100 px.
				getLayoutParams().height = interpolatedTime == 1 ? expandTargetHeight : (int) (expandTargetHeight * interpolatedTime);
				Log.d("MsisdnRecycler", "applyTransformation: " + getLayoutParams().height + " ---- " + expandTargetHeight);
				requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
	}

	public void toggleExpand() {
		// With zero or one item, the call does nothing.
		if (itemCount > 1) {
			if (expanded) {
				startCollapse();
			} else {
				expand();
			}
		}
	}

	private void startCollapse() {
		expanded = false;
		collapsing = true;
		collapseStartHeight = getMeasuredHeight();
		float density = getContext().getResources().getDisplayMetrics().density;
		// The duration equals the height in dp, read as milliseconds. For example, 600 px at
		// density 3 gives 200 ms.
		int duration = (int) (collapseStartHeight / density);
		collapseAnimation.setDuration(duration);
		collapseAnimation.setInterpolator(sizeInterpolator);
		Log.d("MsisdnRecycler", "collapse: initialHeight " + collapseStartHeight);
		Log.d("MsisdnRecycler", "collapse: density " + density);
		Log.d("MsisdnRecycler", "collapse: duration " + duration);
		startAnimation(collapseAnimation);
	}

	private void expand() {
		AnalyticsTracker tracker = AnalyticsTracker.getInstance();
		// Tracked against the page currently shown (section, page name and its data).
		it.vodafone.my190.core.TrackingContext page = tracker.getCurrentContext();
		if (page != null)
			tracker.trackEvent(page.section, "Menu:SelectMSISDN", page.pageName, page.data);

		expanded = true;
		collapsing = false;
		// The target height comes from totalHeight, set in setItemsSize, not from this
		// measurement.
		measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		expandTargetHeight = totalHeight;
		// Zeroing the height before making the view visible keeps the first frame fully collapsed.
		getLayoutParams().height = 0;
		setVisibility(View.VISIBLE);
		int duration = (int) (expandTargetHeight / getContext().getResources().getDisplayMetrics().density);
		expandAnimation.setDuration(duration);
		expandAnimation.setInterpolator(sizeInterpolator);
		startAnimation(expandAnimation);
	}

	public boolean isCollapsing() {
		return collapsing;
	}

	/**
	 * Unlike toggleExpand, this skips the item-count and expanded checks.
	 */
	public void collapse() {
		startCollapse();
	}

	public void setItemsSize(int size) {
		itemCount = size;
		// Height fits at most three rows. With a 48 px row and a 16 px margin, 2 items give
		// 64*2+16 = 144 px, and 5 items give 64*3+16 = 208 px.
		totalHeight = (itemHeight + itemMargin) * 3 + itemMargin;
		if (size < 3) {
			totalHeight = (itemHeight + itemMargin) * size + itemMargin;
		}
		Log.d("MsisdnRecycler", "setItemsSize: " + itemCount + " ----  " + totalHeight);
	}

	public boolean isExpanded() {
		return expanded;
	}
}
