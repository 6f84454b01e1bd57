/*
 * Draws one bar split into a filled progress segment and a remainder segment with a gap between
 * them, plus an optional glow circle at the progress end. Each draw recomputes the positions,
 * rebuilds the gradients for them, then paints the cap first so the segments cover it.
 */
package it.vodafone.my190.presentation.view.barview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

public class LinearBarView extends BarView {

    public LinearBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        computePositions();
        createShaders();

        drawEndCap(canvas);
        // A zero percentage skips the progress segment, and a full one skips the remainder.
        if (percentage != 0.0f) {
            drawBarSegment(canvas, progressStartX, progressEndX, progressPaint);
        }
        if (percentage != 100.0f) {
            drawBarSegment(canvas, remainderStartX, remainderEndX, remainderPaint);
        }
    }

    private void computePositions() {
        halfStrokeWidth = strokeWidth / 2;
        centerY = viewHeight / 2;

        // Example: width 400, radius 20, gap 20 and stroke 20 at 50% give a working space of 340
        // and a length of 150. Progress runs from 30 to 180 and the remainder from 220 to 370, so
        // the round caps leave exactly 20 pixels between the segments.
        float workingSpace = viewWidth - (radius * 2) - gap;
        progressLength = (workingSpace * percentage / 100) - (halfStrokeWidth * 2);
        progressStartX = halfStrokeWidth + radius;
        if (percentage == 100) {
            progressEndX = viewWidth - radius;
        } else if (progressLength > 0) {
            progressEndX = progressStartX + progressLength;
        } else {
            // Tiny percentages still get a one-pixel segment, which the round cap widens into a
            // dot.
            progressEndX = progressStartX + 1;
        }
        remainderEndX = viewWidth - (halfStrokeWidth + radius);

        if (percentage == 0) {
            remainderStartX = halfStrokeWidth + radius;
        } else if (progressEndX + gap + (halfStrokeWidth * 2) < remainderEndX) {
            remainderStartX = progressEndX + gap + (halfStrokeWidth * 2);
        } else if (percentage != 100) {
            remainderStartX = remainderEndX - 1;
            progressEndX = remainderStartX - gap - (halfStrokeWidth * 2);
        }
    }

    private void createShaders() {

        capPaint.setShader(new RadialGradient(progressEndX, centerY, radius, progressEndColor, Color.TRANSPARENT, Shader.TileMode.CLAMP));

        // Gradients reach half a stroke past each end, so the round caps are covered by the colour
        // range.
        remainderPaint.setShader(new LinearGradient(
                remainderStartX - halfStrokeWidth, centerY,
                remainderEndX + halfStrokeWidth, centerY,
                remainderStartColor, remainderEndColor, Shader.TileMode.CLAMP));

        progressPaint.setShader(new LinearGradient(
                progressStartX - halfStrokeWidth, centerY,
                progressEndX + halfStrokeWidth, centerY,
                progressStartColor, progressEndColor, Shader.TileMode.CLAMP));
    }

    private void drawEndCap(Canvas canvas) {
        if (showEndCap && percentage != 0) {
            canvas.drawCircle(progressEndX, centerY, radius, capPaint);
        }
    }

    private void drawBarSegment(Canvas canvas, float startX, float endX, Paint paint) {
        canvas.drawLine(startX, centerY, endX, centerY, paint);
    }

}
