/*
 * A ProgressBar that always takes the platform's horizontal progress-bar style attribute: both
 * constructors end by passing progressBarStyleHorizontal to the superclass.
 */
package it.vodafone.my190.netperform.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContinuousAnimatorProgressView extends ProgressBar {

    public ContinuousAnimatorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ContinuousAnimatorProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
