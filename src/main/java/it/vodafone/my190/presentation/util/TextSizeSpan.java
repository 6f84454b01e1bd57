/*
 * Span that sets text to a fixed size in dp, converted to pixels each time it is applied.
 */
package it.vodafone.my190.presentation.util;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TextSizeSpan extends MetricAffectingSpan {
    int sizeDp;

    public TextSizeSpan(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    @Override
    public void updateMeasureState(TextPaint paintToMeasure) {
        // The same size is set for measuring and drawing, so line layout matches what is painted.
        paintToMeasure.setTextSize(DisplayUtils.dpToPx(sizeDp));
    }

    @Override
    public void updateDrawState(TextPaint paintToDraw) {
        paintToDraw.setTextSize(DisplayUtils.dpToPx(sizeDp));
    }
}
