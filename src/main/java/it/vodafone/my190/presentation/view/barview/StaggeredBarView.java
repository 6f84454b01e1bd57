/*
 * Draws the bar as a row of equal steps separated by gaps. Every step is first painted with the
 * remainder gradient, then the steps up to the one holding the percentage are painted over with
 * progress, the last of them only partly. getStepStart and getStepEnd place step i from the width
 * set by computeStepWidth, so they must run after it in each draw.
 */
package it.vodafone.my190.presentation.view.barview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import it.vodafone.my190.StyleResources;

public class StaggeredBarView extends BarView {

    private float stepWidth;
    /**
     * Set in readAttributes, which the superclass constructor calls; the value survives because
     * this field has no initializer to overwrite it afterwards. It is 1 by default, or 0 without
     * attributes.
     */
    private int stepCount;

    public StaggeredBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSteps(int steps) {
        stepCount = steps;
        invalidate();
    }

    @Override
    void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Load attributes
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, StyleResources.SwitchStyleable.StaggeredBarView, 0, 0);
            stepCount = a.getInteger(0, 1);
            a.recycle();
        }
        super.readAttributes(attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        computeStepWidth();
        drawStepShaders();
        drawSteps(canvas);
        drawProgress(canvas);
    }

    private void computeStepWidth() {
        halfStrokeWidth = strokeWidth / 2;
        centerY = viewHeight / 2;

        // Example: width 400, 3 steps, gap 20, stroke 20 and radius 20 reserve 40 + 60 + 40 = 140
        // pixels, leaving a step width of about 86.67.
        float totalGaps = gap * (stepCount - 1);
        float totalMargin = halfStrokeWidth * 2 * stepCount;
        float rounding = radius * 2;
        float totalWidth = totalGaps + totalMargin + rounding;

        stepWidth = (viewWidth - totalWidth) / stepCount;
    }

    private void drawStepShaders() {
        // The gradient spans from 0 to the outer edge of step 0's cap and repeats with that period
        // across the other steps.
        applyGradient(remainderPaint, 0, getStepEnd(0) + halfStrokeWidth, remainderStartColor, remainderEndColor, Shader.TileMode.REPEAT);
        applyGradient(progressPaint, 0, getStepEnd(0) + halfStrokeWidth, progressStartColor, progressEndColor, Shader.TileMode.REPEAT);
    }

    private void drawSteps(Canvas canvas) {
        for (int i = 0; i < stepCount; i++) {
            drawStep(canvas, i);
        }
    }

    private void drawProgress(Canvas canvas) {
        if (percentage != 0) {
            float stepPercentage = 100.0f / stepCount;
            // Subtracting 0.01 keeps an exact boundary inside the last filled step. With 3 steps,
            // 100% gives step 2 with factor about 0.9997 instead of step 3, and 50% gives step 1
            // with factor about 0.5.
            int activeStep = (int) ((percentage - 0.01f) / stepPercentage);
            float part = ((percentage - 0.01f) / stepPercentage);
            float factor = part % 1;
            for (int i = 0; i <= activeStep; i++) {
                drawStepProgress(canvas, i, activeStep, factor);
            }
        }
    }

    private void applyGradient(Paint paint, float startX, float endX, int startColor, int endColor, Shader.TileMode tileMode) {
        paint.setShader(new LinearGradient(startX, centerY, endX, centerY, startColor, endColor, tileMode));
    }

    private float getStepEnd(int i) {
        // In the example, step 0 ends at about 116.67 and step 2 at 370, so the last cap reaches
        // 380, the width minus the radius.
        return radius + ((i + 1) * (stepWidth + halfStrokeWidth)) + (i * (halfStrokeWidth + gap));
    }

    private void drawStep(Canvas canvas, int i) {
        float start = getStepStart(i);
        float end = getStepEnd(i);
        canvas.drawLine(start, centerY, end, centerY, remainderPaint);
    }

    private void drawStepProgress(Canvas canvas, int i, int activeStep, float factor) {
        float start = getStepStart(i);
        float end = getStepEnd(i);
        Paint paint = this.progressPaint;

        if (i == activeStep) {
            end = end - ((end - start) * (1.0f - factor)); // Interpolating on remaining line
            paint = getLastStepPaint(); // Duplicating paint because of gradient interpolation
            // Stretches the whole progress gradient over the partial length of the active step.
            applyGradient(paint, start, end, progressStartColor, progressEndColor, Shader.TileMode.CLAMP);

            // The cap is drawn before the line, so the line paints over its centre.
            drawStepCap(canvas, end);
        }

        canvas.drawLine(start, centerY, end, centerY, paint);
    }

    private float getStepStart(int i) {
        // Each step advances by its width, one full stroke for its two caps and the gap; in the
        // example step 1 starts at about 156.67.
        return radius + halfStrokeWidth + (i * stepWidth) + (i * 2 * halfStrokeWidth) + (i * gap);
    }

    private Paint getLastStepPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(strokeWidth);

        return paint;
    }

    private void drawStepCap(Canvas canvas, float end) {
        if (showEndCap) {
            capPaint.setShader(new RadialGradient(end, centerY, radius, progressEndColor, Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawCircle(end, centerY, radius, capPaint);
        }
    }

}
