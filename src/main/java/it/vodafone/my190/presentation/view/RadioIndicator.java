/*
 * Builds a row of page indicators as non-clickable radio buttons, drawn only through their
 * background selector, so the group's single checked state marks the current position. Either add
 * method clears the group and adds `count` buttons whose ids equal their index, with the first one
 * checked, so a caller can select position i with `check(i)`. setColor tints whichever buttons
 * exist at call time, so it must run after an add method. While hideIndicator is set,
 * setVisibility records the requested value but keeps the group invisible.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import it.vodafone.my190.R;

public class RadioIndicator extends RadioGroup {

    private int savedVisibility;
    private boolean hideIndicator = false;

    public RadioIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        saveVisibility();
    }

    private void saveVisibility() {
        this.savedVisibility = getVisibility();
    }

    public void addCircleIndicators(int count, Integer size, Integer margin) {
        // Clearing first makes repeated calls replace the indicators instead of adding more; a
        // count of zero or less leaves the group empty.
        removeAllViews();

        // A null size or margin falls back to the dimension resources in pixels.
        if (size == null)
            size = getResources().getDimensionPixelSize(R.dimen.slider_CircleIndicatorSize);

        if (margin == null)
            margin = getResources().getDimensionPixelOffset(R.dimen.slider_CircleIndicatorMargin);

        for (int i = 0; i < count; i++) {
            RadioGroup.LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            RadioButton rdb = new RadioButton(getContext());
            // The id is the index, so for count 3 the ids are 0, 1 and 2, and button 0 starts
            // checked.
            rdb.setId(i);
            rdb.setChecked(i == 0);
            // A transparent button drawable hides the radio circle, leaving the background
            // selector as the only visible shape.
            rdb.setButtonDrawable(android.R.color.transparent);
            rdb.setBackgroundResource(R.drawable.checkbox);
            rdb.setLayoutParams(params);
            rdb.setClickable(false);  /* To avoid changing indicators on tap */
            addView(rdb, params);
        }
    }

    public void addRoundRectIndicators(int count, Integer width, Integer height, Integer margin, Integer selectorDrawable) {
        removeAllViews();

        // Width and height have separate defaults, but the margin default is the same dimension
        // that the circle indicators use.
        if (width == null) width = getResources().getDimensionPixelSize(R.dimen.roundRectIndicatorWidth);

        if (height == null) height = getResources().getDimensionPixelSize(R.dimen.roundRectIndicatorHeight);

        if (margin == null) margin = getResources().getDimensionPixelOffset(R.dimen.slider_CircleIndicatorMargin);

        for (int i = 0; i < count; i++) {
            RadioGroup.LayoutParams params = new LayoutParams(width, height);
            params.setMargins(margin, 0, margin, 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            RadioButton rdb = new RadioButton(getContext());
            rdb.setId(i);
            rdb.setChecked(i == 0);
            rdb.setButtonDrawable(android.R.color.transparent);
            // A caller-supplied selector replaces the default oval drawable.
            rdb.setBackgroundResource(selectorDrawable == null ? R.drawable.checkbox_oval : selectorDrawable);
            rdb.setLayoutParams(params);
            rdb.setClickable(false);  /* To avoid changing indicators on tap */
            addView(rdb, params);
        }
    }

    public void setColor(int color) {
        // A multiply filter only darkens or tints the existing background colours, and buttons
        // created by a later add call start without it.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            Drawable background = v.getBackground();
            background.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // While the indicator is hidden, remember the requested visibility but stay INVISIBLE
        savedVisibility = visibility;
        if (!hideIndicator) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(INVISIBLE);
        }
    }

}
