/*
 * A span that sets text size to a dp value converted to pixels, both when text is measured and
 * when it is drawn, so line layout matches what is drawn.
 */
package it.vodafone.my190.presentation.utils;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTextSizeSpan extends MetricAffectingSpan {

    int size;

    public CustomTextSizeSpan(int size){
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSize(DimenUtils.dpToPx(size));
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(DimenUtils.dpToPx(size));
    }
}
