/*
 * Holds the shared settings and paints for horizontal progress bars that subclasses draw. The
 * constructor reads XML attributes into fields and only then builds three paints, so the stroke
 * width is known when the paints are created. Subclasses override readAttributes to add their own
 * attributes. onMeasure stores the raw width and height from the measure specs, and each
 * subclass's onDraw turns those, the percentage and the geometry fields into the coordinate fields
 * below.
 */
package it.vodafone.my190.presentation.view.barview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import it.vodafone.my190.StyleResources;

public abstract class BarView extends View {
    /**
     * Progress runs from half-transparent white (alpha 128 of 255) to opaque white, and the
     * remainder from black at alpha 76 down to alpha 25.
     */
    private static final int DEFAULT_PROGRESS_START_COLOR = Color.argb(128, 255, 255, 255);
    private static final int DEFAULT_PROGRESS_END_COLOR = Color.argb(255, 255, 255, 255);
    private static final int DEFAULT_REMAINDER_START_COLOR = Color.argb(76, 0, 0, 0);
    private static final int DEFAULT_REMAINDER_END_COLOR = Color.argb(25, 0, 0, 0);

    Paint progressPaint;
    Paint remainderPaint;
    Paint capPaint;
    Context context;

    int viewWidth;
    int viewHeight;
    int centerY;
    float strokeWidth;
    int progressStartColor;
    int progressEndColor;
    int remainderStartColor;
    int remainderEndColor;
    float gap;
    int animationDuration;
    float percentage;
    float startPercentage;
    float radius;
    boolean showEndCap;

    boolean erosionAnimation = true;

    /**
     * Scratch coordinates that subclasses recompute on every draw; they mean nothing before the
     * first onDraw.
     */
    float progressLength;
    float progressStartX;
    float progressEndX;
    float remainderStartX;
    float remainderEndX;
    float halfStrokeWidth;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // This runs inside the superclass constructor, so a subclass override of readAttributes
        // executes before that subclass's own field initializers.
        init(attrs);
    }

    void init(AttributeSet attrs) {
        readAttributes(attrs);
        initPaints();
    }

    void initPaints() {
        createProgressPaint();
        createRemainderPaint();
        createCapPaint();
    }

    private void createProgressPaint() {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    private void createRemainderPaint() {
        remainderPaint = new Paint();
        remainderPaint.setStyle(Paint.Style.STROKE);
        remainderPaint.setStrokeCap(Paint.Cap.ROUND);
        remainderPaint.setAntiAlias(true);
        remainderPaint.setDither(true);
        remainderPaint.setStrokeWidth(strokeWidth);
    }

    private void createCapPaint() {
        capPaint = new Paint();
        capPaint.setColor(Color.GREEN);
        capPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        capPaint.setAntiAlias(true);
        capPaint.setDither(true);
    }

    void readAttributes(AttributeSet attrs) {
        // With null attributes every field keeps its Java default, so strokeWidth, gap, radius and
        // percentage are all zero.
        if (attrs != null) {
            // Load attributes
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, StyleResources.SwitchStyleable.BarView, 0, 0);
            // Each value is read by its position in the styleable array. Dimensions fall back to
            // 20 pixels, the duration to 900 and the percentage to 50.
            strokeWidth = a.getDimension(2, 20);
            progressStartColor = a.getColor(5, DEFAULT_PROGRESS_START_COLOR);
            progressEndColor = a.getColor(4, DEFAULT_PROGRESS_END_COLOR);
            remainderStartColor = a.getColor(7, DEFAULT_REMAINDER_START_COLOR);
            remainderEndColor = a.getColor(8, DEFAULT_REMAINDER_END_COLOR);
            gap = a.getDimension(1, 20);
            animationDuration = a.getInteger(0, 900);
            percentage = a.getInteger(6, 50);
            startPercentage = percentage;
            radius = a.getDimension(3, 20);
            showEndCap = a.getBoolean(9, false);

            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes come straight from the specs, and the drawing code reads these fields rather
        // than the measured dimensions.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setPercentage(float percentage) {
        // Values above 100 become 100, so 130 gives 100; lower values pass unchanged. The redraw
        // recomputes every position.
        this.startPercentage = this.percentage = Math.min(percentage, 100);
        invalidate();
    }

    public void setIsErosionAnimation(boolean erosionAnimation) {
        this.erosionAnimation = erosionAnimation;
    }

}
