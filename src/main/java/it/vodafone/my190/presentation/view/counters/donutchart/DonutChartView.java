/*
 * Animated donut counter: draws one DonutChartData of a DonutChartModel as a ring whose arc, end
 * knob and value text animate according to its DonutType. Sizes depend on the canvas, so the first
 * onDraw runs setupRing, which measures, builds the paints and overlay bitmap, and selects model
 * item 0; setDonutChart must therefore be called before the first draw. Each frame draws the ring
 * into the overlay, punches out its centre, copies it to the screen, then adds knobs and text.
 * Slice selections reach setCurrentModelData through modelListener.
 */
package it.vodafone.my190.presentation.view.counters.donutchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.domain.counters.model.DonutChartModel;
import it.vodafone.my190.presentation.view.counters.AnimatedCounterView;

/*
 * Business logic and highlevel drawing are handled here.
 */

public class DonutChartView extends AnimatedCounterView
{
    //*************************************************************************
    ActionListener actionListener;
    DonutChartModel model;
    /**
     * The item on show; only setCurrentModelData replaces it, and it compares by reference to
     * decide whether to restart the animation.
     */
    DonutChartData currentData;

    // Drawing paints
    private Paint ringPaint;
    private Paint sweepPaint;
    private Paint redPaint;
    Paint knobPaint;
    Paint innerKnobPaint;
    private Paint bitmapPaint;
    private Paint clearPaint;

    // Radius ring measurements
    private float innerRadius;
    /**
     * Radius of the circle on which the ring band, the background stroke and the knobs are
     * centred.
     */
    float radius;
    private float innerStroke;
    private float halfInnerStroke;
    private float outerStroke;
    private float halfOuterStroke;

    // General angles measurements
    private float startAngle;
    private float sweepAngle;
    /**
     * Arc angle in degrees for value/total; sweepAngle is the animated angle actually drawn this
     * frame.
     */
    private float targetSweep;

    // Ring measurements
    private RectF ringBounds;
    float centerX;
    float centerY;

    // Knob position
    private float[] point = new float[2];

    // Content text
    private String centerText;

    // Drawing cache
    ContentRenderer contentRenderer;
    private Canvas overlayCanvas;
    /**
     * Offscreen layer the size of the view; drawing the ring here lets clearPaint erase its centre
     * without erasing the view's own canvas.
     */
    private Bitmap overlayBitmap;

    // Remaining/used text
    private DonutChartText donutText;
    private boolean showData = true;

    // Handling animation
    private boolean animating = true;

    // Model helpers
    SliceNavigator sliceNavigator;
    private TouchTracker touchTracker;

    // Transformations matrix
    private Matrix matrix;

    // Messagehandler, to send message when model changes
    private Handler messageHandler;
    /**
     * Used as the message code and as both integer arguments of each message sent to
     * messageHandler.
     */
    private int messageWhat;

    //*************************************************************************
    public DonutChartView(Context context)
    {
        super(context);
    }

    //*************************************************************************
    public DonutChartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    //*************************************************************************
    public DonutChartView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    //*************************************************************************
    public void setActionListener(ActionListener listener)
    {
        actionListener = listener;
    }

    //*************************************************************************
    @Override
    protected void init()
    {
        super.init();

        matrix = new Matrix();
        // Android measures arc angles clockwise from 3 o'clock, so -90 starts every arc at 12
        // o'clock.
        startAngle = -90;

        contentRenderer = new ContentRenderer(this);
        touchTracker = new TouchTracker(this);
    }

    //*************************************************************************
    public void setDonutChart(DonutChartModel model)
    {
        this.model = model;
    }

    //*************************************************************************
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);
        // The tracker's result decides whether the event is consumed; the superclass result is
        // ignored.
        return touchTracker.handleTouch(event);
    }

    //*************************************************************************
    private void initPaints()
    {
        // Background ring
        ringPaint = new Paint();
        // Stroke widths come from the measured canvas, so initPaints must run after setupRing has
        // computed innerStroke.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xffbfb5a8);
        ringPaint.setStrokeWidth(innerStroke);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);

        // Filled arc
        sweepPaint = new Paint();
        sweepPaint.setStyle(Paint.Style.FILL);
        sweepPaint.setColor(0xffffffff);
        sweepPaint.setAntiAlias(true);
        sweepPaint.setDither(true);

        // Red fill
        redPaint = new Paint();
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(0xffff0000);
        redPaint.setStrokeWidth(innerStroke);
        redPaint.setAntiAlias(true);
        redPaint.setDither(true);

        // Outer circle
        knobPaint = new Paint();
        knobPaint.setStyle(Paint.Style.FILL);
        knobPaint.setColor(0xffffffff);
        knobPaint.setAntiAlias(true);
        knobPaint.setDither(true);

        // Inner dark circle
        innerKnobPaint = new Paint();
        innerKnobPaint.setStyle(Paint.Style.FILL);
        innerKnobPaint.setColor(0xff333333);
        innerKnobPaint.setAntiAlias(true);
        innerKnobPaint.setDither(true);

        // General bitmap paint
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);

        // Used for clearing the inner circle of the overlay canvas
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(0xffffffff);
        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);
        // DST_OUT makes this paint erase instead of paint: wherever it draws on the overlay,
        // existing pixels are removed, which hollows out the ring.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    //*************************************************************************
    private void setupRing(Canvas canvas)
    {
        /**
         * This method is called in order to initialize measurements needed by
         * lower functions. Also our canvas size isn't known until the first
         * draw, as a result we must handle the init accordingly.
         * This strategy works in close relation with `onDraw()`.
         */

        // Measure canvas and store dimensions
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        // Drawing measurements
        radius = canvasWidth * 0.44f * 0.5f;
        // For a 1000x1000 canvas: radius 220, centre (500, 430), innerStroke 18, outerStroke 37,
        // innerRadius 201.5. The wedge fills radii up to 238.5 and the later clear removes
        // everything inside 201.5, leaving a band of outerStroke width centred on radius.
        centerX = canvasWidth * 0.5f;
        centerY = canvasHeight * 0.43f;
        innerStroke = canvasWidth * 0.018f;
        halfInnerStroke = innerStroke * 0.5f;
        outerStroke = canvasWidth * 0.037f;
        halfOuterStroke = outerStroke * 0.5f;
        innerRadius = radius - halfOuterStroke;

        // Ring bounds
        ringBounds = new RectF();
        ringBounds.left = centerX - (radius + halfOuterStroke);
        ringBounds.top = centerY - (radius + halfOuterStroke);
        ringBounds.right = centerX + (radius + halfOuterStroke);
        ringBounds.bottom = centerY + (radius + halfOuterStroke);

        // Ready to draw
        initPaints();
        // onDraw calls setupRing only while ready is false. ready is set before the data is
        // selected and the overlay is built.
        ready = true;

        // Use first model element
        if(currentData == null) setCurrentModelData(0);

        // Slice navigation helper
        sliceNavigator = new SliceNavigator(this);

        // Build cache
        overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    //*************************************************************************
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Measurements are set up on the first draw
        if(!ready) setupRing(canvas);

        // Animation loop
        elapsedTime = System.currentTimeMillis() - lastFrameTime;
        // getOffset is inherited and uses the elapsedTime just computed; at offset 0 the consumed,
        // remaining and no-threshold paths show the data's exact value.
        float offset = getOffset();

        if(offset >= 1) sweepAngle = targetSweep;

        // We use a local overlay canvas to be able to clear it
        canvas.drawColor(Color.TRANSPARENT);
        // CLEAR empties the overlay, so earlier frames' arcs and content do not accumulate.
        overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Content is drawn first, so the ring and arc paint over it, and on the arc paths
        // clearPaint erases any part of it inside innerRadius; drawNoThreshold erases nothing.
        if(centerText != null) contentRenderer.draw(overlayCanvas, offset);

        // Outer background ring
        overlayCanvas.drawCircle(centerX, centerY, radius, ringPaint);

        // Choose rendering path
        if(currentData.getType() == DonutType.REMAINING) drawRemaining(canvas, overlayCanvas, offset);
        else if(currentData.getType() == DonutType.CONSUMED) drawConsumed(canvas, overlayCanvas, offset);
        else if(currentData.getType() == DonutType.NO_THRESHOLD_REMAINING || currentData.getType() == DonutType.NO_THRESHOLD_CONSUMED) drawNoThreshold(canvas, offset);
        else if(currentData.getType() == DonutType.INFINITE) drawInfinite(canvas, overlayCanvas);

        // Render current dataholder
        if(showData) sliceNavigator.draw(canvas);

        // Animation immediate redraw
        if(redrawRequested)
        {
            // Asks for the next frame about 5 ms later, keeping the animation loop running while
            // redraws are requested.
            postInvalidateDelayed(5);
            redrawRequested = false;
        }

        // The time is stamped after drawing, so the next frame's elapsedTime measures the gap
        // between frames.
        lastFrameTime = System.currentTimeMillis();
    }

    //*************************************************************************
    private void drawConsumed(Canvas canvas, Canvas overlayCanvas, float offset)
    {
        /**
         * The overlay canvas is used to give consistency and speed to the
         * moving content. The `Xfermode.DST_OUT` effect is embedded in the
         * clear paint so the inner circle is cleared without great effort.
         */

        // Reverse animation: ring shrinks
        sweepAngle = targetSweep * (1 - offset);

        // Colored sweep
        overlayCanvas.drawArc(ringBounds, startAngle, sweepAngle, true, sweepPaint);

        // Remove inner part by clearing inner circle
        overlayCanvas.drawCircle(centerX, centerY, innerRadius, clearPaint);
        // The overlay carries content, background ring and hollow arc; knobs and text go straight
        // onto the screen canvas above it.
        canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);

        // Draw start dot
        drawDot(canvas, canvasWidth / 2f, ringBounds.top + halfOuterStroke);

        // Draw end dot
        matrix.reset();
        // The steps act on the point in reverse order: move it radius up, rotate it clockwise by
        // sweepAngle, then move it to the centre. With centre (500, 430), radius 220 and sweep 90,
        // the dot lands at (720, 430), the arc's 3 o'clock end.
        matrix.preTranslate(centerX, centerY);
        matrix.preRotate(sweepAngle);
        matrix.preTranslate(0, -radius);

        point[0] = 0;
        point[1] = 0;
        matrix.mapPoints(point);
        drawDot(canvas, point[0], point[1]);

        // Animated value text
        double x = currentData.getTotal() * sweepAngle/360.0;
        // With targetSweep 90 and total 10, offset 0.5 shrinks the sweep to 45 and the text to
        // 1.25; offset 1 brings both to 0.
        donutText.label = currentData.getConsumedLabel();
        donutText.setValue(x);

        // Write the exact value at zero offset
        if(offset == 0)
        {
            // The exact value replaces the angle-derived one, which can differ slightly through
            // float rounding of the sweep.
            donutText.setValue(currentData.getValue());
        }

        donutText.draw(canvas);
    }

    //*************************************************************************
    private void drawRemaining(Canvas canvas, Canvas overlayCanvas, float offset)
    {
        // Sweep grows from the target angle to the full circle
        sweepAngle = targetSweep + (360 - targetSweep) * offset;

        // Colored sweep
        overlayCanvas.drawArc(ringBounds, startAngle, sweepAngle, true, sweepPaint);

        // Remove inner part by clearing inner circle
        overlayCanvas.drawCircle(centerX, centerY, innerRadius, clearPaint);
        // For targetSweep 90 the arc grows from 90 degrees at offset 0 to 225 at 0.5 and 360 at 1,
        // and the text follows total * sweep / 360.
        canvas.drawBitmap(overlayBitmap, 0, 0, null);

        // Draw start dot
        drawDot(canvas, canvasWidth / 2f, ringBounds.top + halfOuterStroke);

        // Draw end dot
        matrix.reset();
        matrix.preTranslate(centerX, centerY);
        matrix.preRotate(sweepAngle);
        matrix.preTranslate(0, -radius);

        point[0] = 0;
        point[1] = 0;
        matrix.mapPoints(point);
        drawDot(canvas, point[0], point[1]);

        // Animated value text
        double x = currentData.getTotal() * sweepAngle/360.0;
        donutText.setValue(x);
        donutText.label = currentData.getRemainingLabel();

        // Write the exact value at zero offset
        if(offset == 0)
        {
            donutText.setValue(currentData.getValue());
        }

        donutText.draw(canvas);
    }

    //*************************************************************************
    private void drawNoThreshold(Canvas canvas, float offset)
    {
        // Shows only the overlay's content and background ring, with no arc or knobs; the number
        // falls from value to 0 as offset goes from 0 to 1.
        canvas.drawBitmap(overlayBitmap, 0, 0, null);

        // Animated value text
        double x = currentData.getValue() * (1-offset);
        donutText.setValue(x);
        donutText.label = currentData.getRemainingLabel();

        if(offset == 0)
        {
            donutText.setValue(currentData.getValue());
        }

        donutText.draw(canvas);
    }

    //*************************************************************************
    private void drawInfinite(Canvas canvas, Canvas overlayCanvas)
    {
        // Colored sweep
        overlayCanvas.drawArc(ringBounds, startAngle, 360, true, sweepPaint);

        // Remove inner part by clearing inner circle
        overlayCanvas.drawCircle(centerX, centerY, innerRadius, clearPaint);
        // The arc is always a full circle, so this path ignores offset, and the text keeps the
        // value that setCurrentModelData gave it.
        canvas.drawBitmap(overlayBitmap, 0, 0, null);

        // Draw start dot
        drawDot(canvas, canvasWidth / 2f, ringBounds.top + halfOuterStroke);

        // Draw end dot
        matrix.reset();
        matrix.preTranslate(centerX, centerY);
        // A 360-degree turn brings the end dot back onto the start dot at 12 o'clock.
        matrix.preRotate(360);
        matrix.preTranslate(0, -radius);

        point[0] = 0;
        point[1] = 0;
        matrix.mapPoints(point);
        drawDot(canvas, point[0], point[1]);
        donutText.draw(canvas);
    }

    //*************************************************************************
    private void drawDot(Canvas canvas, float x, float y)
    {
        // A disc of outerStroke diameter with a smaller innerStroke-diameter disc on top, so each
        // knob covers the band's full width.
        canvas.drawCircle(x, y, halfOuterStroke, knobPaint);
        canvas.drawCircle(x, y, halfInnerStroke, innerKnobPaint);
    }

    //*************************************************************************
    public void restart()
    {
        /**
         * Resets animation vars, this basically triggers the animation again.
         */

        progress = 0;
        lastFrameTime = System.currentTimeMillis();
        elapsedTime = 0;
        invalidate();
    }

    //*************************************************************************
    private void setCurrentModelData(int i)
    {
        DonutChartData mData = model.getDataList().get(i);

        if(mData == null) return;

        // Check if we really need to restart
        boolean reload = currentData != mData;
        // Reselecting the same object only redraws; a different object restarts the animation from
        // the beginning.
        currentData = mData;

        // Calculate relatives offsets
        targetSweep = (float) (currentData.getValue() / currentData.getTotal()) * 360;
        // targetSweep above is value/total of a full turn: a value of 2.5 out of a total of 10
        // gives 90 degrees.
        centerText = currentData.getContentText();

        // A new text object, chosen by the data's type, is made on each selection; the value and
        // remaining label seeded here are overwritten by the draw paths.
        donutText = getDonutChartText();
        donutText.setValue(currentData.getValue());
        donutText.label = currentData.getRemainingLabel();

        if(reload) restart();
        else invalidate();

        if(null != messageHandler)
        {
            String labelText = mData.getLink();

            if(TextUtils.isEmpty(labelText))
            {
                labelText = null;
            }

            // Both integer arguments carry messageWhat; obj is the data's link, or null when the
            // link is empty, so receivers only need a null check.
            Message msg = messageHandler.obtainMessage(messageWhat, messageWhat, messageWhat, labelText);
            messageHandler.sendMessage(msg);
        }
    }

    //*************************************************************************
    boolean hitsContent(float x, float y)
    {
        /**
         * The geometry is calculated with: (x-j)² + (y-k)² = r²
         * The hit zone is the inside of the circle (aka, a disc).
         */

        if(ready)
        {
            // Example: centre (500, 430) and touch (600, 430) give a distance of 100, inside
            // radius 220, so it counts as a hit; before setupRing has run, the method returns
            // false.
            double distance = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
            if(distance < radius)
            {
                Log.d("VF", "[DONUT] content hit");
                return true;
            }
        }

        return false;
    }

    //*************************************************************************
    private DonutChartText getDonutChartText()
    {
        DonutChartText dct = null;

        // The two no-threshold types share NoThresholdText, told apart by the boolean; any other
        // type leaves dct null.
        if(currentData.getType() == DonutType.REMAINING)
        {
            dct = new RemainingText(this);
        }
        else if(currentData.getType() == DonutType.CONSUMED)
        {
            dct = new ConsumedText(this);
        }
        else if(currentData.getType() == DonutType.NO_THRESHOLD_REMAINING)
        {
            dct = new NoThresholdText(this, true);
        }
        else if(currentData.getType() == DonutType.NO_THRESHOLD_CONSUMED)
        {
            dct = new NoThresholdText(this, false);
        }
        else if(currentData.getType() == DonutType.INFINITE)
        {
            dct = new InfiniteText(this);
        }
        else
        {
            new RuntimeException("Counter donut type unknow");
        }

        return dct;
    }

    //*************************************************************************
    public void setShowData(boolean show)
    {
        showData = show;
    }

    //*************************************************************************
    public void setMessageHandler(Handler handler, int what)
    {
        this.messageHandler = handler;
        messageWhat = what;
    }

    //*************************************************************************
    final SliceNavigator.ModelSelectionListener modelListener =
            new SliceNavigator.ModelSelectionListener()
    {
        @Override
        public void onModelSelected(int index)
        {
            // Each index delivered here becomes the current item through setCurrentModelData,
            // which restarts or redraws and notifies the Handler.
            setCurrentModelData(index);

            DonutChartData data = model.getDataList().get(index);
        }
    };


    //*************************************************************************
    public interface ActionListener
    {
        void onDataSelected(DonutChartData data);
        void onTextSelected(String link);
    }
}
