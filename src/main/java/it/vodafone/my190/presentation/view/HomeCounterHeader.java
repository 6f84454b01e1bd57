/*
 * Draws a horizontally scrolling strip of text counters, centred on the selected one, into an
 * offscreen bitmap and then onto the view. The first onDraw measures the canvas and builds one
 * CounterItem per string, each with its resting positions. Later frames pick four items around the
 * scroll position and interpolate their x and width by the offset passed to setScrollPosition.
 * Edge fades are cut out of the bitmap with gradient paints in DST_OUT mode. setCounters resets
 * this state, so the next draw rebuilds everything.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.counters.text.TextLabel;

import java.util.ArrayList;
import java.util.List;

public class HomeCounterHeader extends View {

    /**
     * One counter's text and geometry: x is the horizontal position passed to the label, baseX the
     * entry position past the right edge, targetX the position after leaving to the left, and y
     * the width handed to the label.
     */
    private class CounterItem {
        String text;
        float x, baseX, targetX, y;
        TextLabel counter;
        float textWidth;

        public CounterItem(String text, TextLabel counter) {
            this.text = text;
            this.counter = counter;
            textWidth = counter.measureWidth(text);
        }

        public CounterItem(CounterItem clone) {
            copyFrom(clone);
        }

        /**
         * Copies text and positions but not counter or y, so the label chosen in an earlier frame
         * stays until updateItems reassigns it, and updateItems recomputes y after every copy.
         */
        void copyFrom(CounterItem other) {
            textWidth = other.textWidth;
            text = other.text;
            x = other.x;
            baseX = other.baseX;
            targetX = other.targetX;
        }

        void draw(Canvas canvas) {
            if(counter != null) {
                // All items share the same vertical line, focusY.
                counter.setPosition(x, HomeCounterHeader.this.focusY);
                counter.setText(text);
                // y carries a width, not a vertical coordinate.
                counter.setWidth(y);
                counter.draw(canvas);
            }
        }
    }

    private int viewWidth;
    private int viewHeight;

    private float centerX;
    private float focusY;

    private float scrollOffset;

    private List<String> counters;

    private List<CounterItem> items;

    private boolean initialized;

    private TextLabel normalCounter;
    private TextLabel boldCounter;

    private CounterItem currentItem, previousItem, nextItem, nextNextItem;

    /**
     * Stays -1 until setScrollPosition is called, which matches neither drawing condition in
     * onDraw.
     */
    private int position = -1;
    private float itemSpacing;
    private Paint maskPaint;

    private Shader leftShader;
    private Paint leftFadePaint;
    private Bitmap offscreenBitmap;
    private Canvas bitmapCanvas;
    private Shader rightShader;
    private Paint rightFadePaint;
    private int shadeSize;
    /**
     * Width an item has when centred: the view width minus 2.2 shade sizes, e.g. 1000 - 2.2 * 50 =
     * 890.
     */
    private int rightFadeStart;

    public HomeCounterHeader(Context context) {
        super(context);
        initItems();
    }

    public HomeCounterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems();
    }

    public HomeCounterHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initItems();
    }

    private void initItems() {
        items = new ArrayList<>();
    }

    /**
     * Clearing the items and the initialized flag makes the next onDraw run setup again with the
     * new list.
     */
    public void setCounters(List<String> counters) {
        this.counters = counters;
        initItems();
        initialized = false;
        currentItem = null;
        position = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // -1 marks a missing list, so neither drawing condition can hold.
        int countersSize = counters != null ? counters.size() : -1;
        int currentPosition = this.position;
        if (!initialized) {
            // setup needs the canvas size, which is known only at draw time.
            setup(canvas);
        }
        // Draws a single counter at position 0, or several counters only when position is above 1,
        // which also keeps position-1 non-negative in updateItems; in any other state nothing is
        // drawn.
        if ((currentPosition == 0 && countersSize == 1) || countersSize > 1 && currentPosition > 1) {
            updateItems();
            // Clearing the bitmap removes the previous frame's counters before the new ones are
            // composed.
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // compose items
            currentItem.draw(bitmapCanvas);
            if (items.size() > 1) {
                previousItem.draw(bitmapCanvas);
                nextItem.draw(bitmapCanvas);
                nextNextItem.draw(bitmapCanvas);
            }
            // paint progressive shade
            bitmapCanvas.drawRect(new RectF(0, 0, shadeSize, getHeight()), leftFadePaint);  // left shade
            bitmapCanvas.drawRect(new RectF(getWidth() - shadeSize, 0, getWidth(), getHeight()), rightFadePaint);  // right shade
            // draw composition
            canvas.drawBitmap(offscreenBitmap, 0, 0, null);
        }
    }

    public void setScrollPosition(int position, float offset) {
        this.position = position;
        this.scrollOffset = offset;
        // Triggers onDraw, which redoes the layout from the new position and offset.
        invalidate();
    }

    private void updateItems() {
        if (items.size() > 1) {
            if (currentItem == null) {
                // Indexes wrap around the list: with 3 items at position 5, current is item 2,
                // previous 1, next 0 and next-next 1.
                currentItem = new CounterItem(items.get((position) % items.size()));
                previousItem = new CounterItem(items.get((position - 1) % items.size()));
                nextItem = new CounterItem(items.get((position + 1) % items.size()));
                nextNextItem = new CounterItem(items.get((position + 2) % items.size()));
            } else {
                currentItem.copyFrom(items.get((position) % items.size()));
                previousItem.copyFrom(items.get((position - 1) % items.size()));
                nextItem.copyFrom(items.get((position + 1) % items.size()));
                nextNextItem.copyFrom(items.get((position + 2) % items.size()));
            }

            float halfwidth = getWidth() / 2f;
            float quarterwidth = getWidth() / 4f;

            //current
            currentItem.x = centerX + (currentItem.targetX - centerX) * scrollOffset;
            // At offset 0 the current item sits at centerX with width rightFadeStart; at offset 1
            // it reaches targetX with its measured text width.
            currentItem.y = rightFadeStart + (currentItem.textWidth - rightFadeStart) * scrollOffset;
            //if in the first quarter of the screen the next counter is the selected one and is bold
            if(currentItem.x < quarterwidth){
                // Example with width 1000, spacing 150 and text width 200: targetX is 50, so at
                // offset 0.5 x is 275 and the current item stays bold, but at 0.6 x is 230, below
                // 250, and the next item turns bold.
                currentItem.counter = normalCounter;
                previousItem.counter = normalCounter;
                nextItem.counter = boldCounter;
                nextNextItem.counter = normalCounter;
            }
            //if in the second quarter of the screen at this point all counters should be normal except for current which should be bold
            else if (currentItem.x >= quarterwidth && currentItem.x <= halfwidth){
                currentItem.counter = boldCounter;
                previousItem.counter = normalCounter;
                nextItem.counter = normalCounter;
                nextNextItem.counter = normalCounter;
            }
            //previous
            previousItem.x = previousItem.targetX + (-viewWidth - previousItem.targetX) * scrollOffset;
            // Previous slides from targetX to minus the view width, off screen to the left, while
            // its width grows toward rightFadeStart.
            previousItem.y = previousItem.textWidth + (rightFadeStart - previousItem.textWidth) * scrollOffset;

            // next
            nextItem.x = nextItem.baseX + (centerX - nextItem.baseX) * scrollOffset;
            // Next moves in from baseX to the centre and grows to the centred width, mirroring the
            // current item.
            nextItem.y = nextItem.textWidth + (rightFadeStart - nextItem.textWidth) * scrollOffset;

            // nextNext
            nextNextItem.x = 2 * viewWidth + (nextNextItem.baseX - 2 * viewWidth) * scrollOffset;
            nextNextItem.y = nextNextItem.textWidth; // at this time item is out of screen; we don't care what size it is
        } else {
            // With one counter only the current item exists; it is bold and at the full centred
            // width.
            currentItem.x = centerX + (currentItem.targetX - centerX) * scrollOffset;
            currentItem.counter = boldCounter;
            currentItem.y = rightFadeStart;
        }
    }

    private void setup(Canvas canvas) {
        // Without counters nothing is built, but initialized is still set, so setup is not retried
        // until setCounters is called.
        if (counters != null) {
            viewWidth = canvas.getWidth();
            viewHeight = canvas.getHeight();

            centerX = canvas.getWidth() / 2f;
            // The baseline sits at about 83% of the height, e.g. 100 px in a 120 px view.
            focusY = canvas.getHeight() / 1.2f;
            // Spacing is 15% of the width and shifts each item's resting positions.
            itemSpacing = canvas.getWidth() * .15f;

            normalCounter = new TextLabel();
            normalCounter.setColor(Color.WHITE);
            normalCounter.setStyle(TextLabel.Style.NORMAL);
            normalCounter.setHeight((float) canvas.getHeight());

            boldCounter = new TextLabel();
            boldCounter.setColor(Color.WHITE);
            boldCounter.setStyle(TextLabel.Style.BOLD);
            boldCounter.setHeight((float) canvas.getHeight());

            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setStyle(Paint.Style.FILL);
            maskPaint.setColor(Color.WHITE);
            maskPaint.setAntiAlias(true);
            maskPaint.setDither(true);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // set items' transformations
            for (String text : counters) {
                CounterItem item;
                item = new CounterItem(text, normalCounter);

                // targetX = -(textWidth/2 - spacing), e.g. 50 for text 200 wide with spacing 150;
                // baseX mirrors it past the right edge, here 1000 + (100 - 150) = 950.
                item.targetX = -(item.textWidth / 2f - itemSpacing);
                item.baseX = canvas.getWidth() + (item.textWidth / 2f - itemSpacing);

                items.add(item);
            }

            if (items.size() == 1) {
                // A single counter is drawn straight from the list, without a copy.
                currentItem = items.get(0);
            }

            // create a layer to work on and into; we use this layer as destination
            // for all drawing operations
            offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(offscreenBitmap);

            canvas.drawColor(0);

            // initialize fade-color mask parameters
            Resources res = getContext().getResources();
            shadeSize = res.getDimensionPixelSize(R.dimen.home_counter_header_shade_size);

            // left shader generates a linear gradient to get a progressive fade-out effect
            // on the left edge
            leftShader = new LinearGradient(0, 0, shadeSize, 0, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
            leftFadePaint = new Paint();
            leftFadePaint.setShader(leftShader);
            // DST_OUT erases bitmap pixels in proportion to the gradient's alpha, so across
            // shadeSize pixels the left edge goes from fully erased to untouched.
            leftFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // right shader generates a linear gradient to get a progressive fade-out effect
            // on the right edge
            rightShader = new LinearGradient(getWidth() - shadeSize, 0, getWidth(), 0, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
            rightFadePaint = new Paint();
            rightFadePaint.setShader(rightShader);
            // The reversed gradient erases more strongly toward the right border.
            rightFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            rightFadeStart = (int) (getWidth() - shadeSize * 2.2f);
        }
        initialized = true;
    }
}
