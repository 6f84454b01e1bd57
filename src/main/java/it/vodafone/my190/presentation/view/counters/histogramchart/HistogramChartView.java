/*
 * Draws a bar chart of up to three bars for one HistogramChartData entry taken from a
 * HistogramChartModel. It also draws a vertical axis with three tick labels and two round buttons
 * captioned with the names of entries 0 and 1. Every coordinate is scaled from a 1242-unit
 * reference width to the canvas width, so layout runs lazily in the first onDraw, which also
 * selects entry 0 when no data is set. setCurrentModelData rebuilds the axis labels and bar count,
 * and restarts the animation when the entry changes. Each frame draws the bars at 1 - getOffset()
 * of their full height, and hitTestButton maps a point to a button index.
 */
package it.vodafone.my190.presentation.view.counters.histogramchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.counters.model.HistogramChartData;
import it.vodafone.my190.domain.counters.model.HistogramChartModel;
import it.vodafone.my190.presentation.view.counters.AnimatedCounterView;
import it.vodafone.my190.presentation.view.counters.text.TextLabel;

import java.util.ArrayList;
import java.util.List;

public class HistogramChartView extends AnimatedCounterView
{
	private int barWidth;
	private int halfBarWidth;
	private int barStartX;
	private int chartHeight;
	
	private float tickLength;
	private float strokeWidth;
	private float axisHeight;
	
	private Point axisTop;
	
	private Point chartTop;
	private Point chartBottom;
	
	private Point bonusButtonCenter;
	private Point accumButtonCenter;
	
	private float buttonRadius;
	
	private int buttonLabelOffset;
	
	/**
	 * Read by setCurrentModelData and, on every frame, by drawButtons for the button captions.
	 * Storing a new model here does not change the bars until setSelectedData runs or, before the
	 * first draw, layoutChart selects entry 0.
	 */
	HistogramChartModel chartModel;
	
	HistogramChartData chartData;
	
	/**
	 * The value that fills the whole span chartBottom.y - chartTop.y, copied from the selected
	 * entry's getMaxValue().
	 */
	private float maxValue;
	

	/**
	 * How many of the entry's first, second and third values are non-null (0 to 3); onDraw draws
	 * that many bars, taking the values in that order.
	 */
	private int barCount = 0;
	/**
	 * Model index last passed to setCurrentModelData; drawButtons fills the button whose index
	 * matches it.
	 */
	private int selectedIndex = 0;
	
	private Paint barPaint;
	private Paint highlightPaint;
	private Paint axisPaint;
	private Paint outlinePaint;
	private Paint selectedPaint;
	
	private TextLabel valueLabel;
	private TextLabel buttonLabel;
	
	private List<TextLabel> axisLabels;
	
	public HistogramChartView (Context context)
	{
		super(context);
		initPresenter ();
		
	}
	
	public HistogramChartView (Context context, AttributeSet attrs)
	{
		super(context,attrs);
		initPresenter ();

	}
	public HistogramChartView (Context context, AttributeSet attrs, int defStyle)
	{
		super(context,attrs,defStyle);
		initPresenter ();		
	}
	
	public void setHistogramChart (HistogramChartModel model)
	{
		chartModel = model;
	}

	
	@Override
	public void setInterpolator (android.view.animation.Interpolator interpolator)
	{
		this.interpolator = interpolator;
	}


	public void setActionListener (ActionListener listener)
	{
		actionListener = listener;
	}
	
	
	@Override
	protected void initPresenter ()
	{

		touchHandler = new TouchHandler (this);
	}

	

	private void initPaints ()
	{
		barPaint = new Paint ();
		barPaint.setStyle (Paint.Style.FILL);
		barPaint.setColor (Color.WHITE);
		barPaint.setAntiAlias (true);
		barPaint.setDither (true);
		
		highlightPaint = new Paint ();
		highlightPaint.setStyle (Paint.Style.FILL);
		highlightPaint.setColor (Color.WHITE);
		highlightPaint.setAntiAlias (true);
		highlightPaint.setDither (true);
		
		axisPaint = new Paint ();
		axisPaint.setStyle (Paint.Style.STROKE);
		axisPaint.setColor (Color.WHITE);
		axisPaint.setStrokeWidth (strokeWidth);
		axisPaint.setAntiAlias (true);
		axisPaint.setDither (true);
		
		outlinePaint = new Paint ();
		outlinePaint.setStyle (Paint.Style.STROKE);
		outlinePaint.setColor (Color.WHITE);
		outlinePaint.setStrokeWidth (scale (5));
		outlinePaint.setAntiAlias (true);
		outlinePaint.setDither (true);
		
		selectedPaint = new Paint ();
		selectedPaint.setStyle (Paint.Style.FILL);
		selectedPaint.setColor (0xb2ffffff);
		selectedPaint.setStrokeWidth (scale (12));
		selectedPaint.setAntiAlias (true);
		selectedPaint.setDither (true);
	}
	


	/**
	 * Set by layoutChart so that the layout and the initial data selection run only once, on the
	 * first onDraw.
	 */
	private boolean initialized;

	private ActionListener actionListener;
	
	private TouchHandler touchHandler;
	
	/**
	 * canvasWidth is the base of scale() and stays 0 until layoutChart runs, so every scaled value
	 * is 0 before the first draw.
	 */
	private int canvasWidth, canvasHeight;
	
	
	/**
	 * Converts reference coordinates to pixels. For example, on a 1080-pixel canvas axisTop.x =
	 * scaleToInt(278) = 278 / 1242 * 1080 ≈ 241.7, which is truncated to 241.
	 */
	private void layoutChart (Canvas canvas)
	{
		canvasWidth = canvas.getWidth ();
		canvasHeight = canvas.getHeight ();
		
		axisTop = new Point (scaleToInt (278), scaleToInt (65));
		axisHeight = scale (444);
		strokeWidth = scale (5);
		tickLength = scale (18);
		
		chartTop = new Point (scaleToInt (258), scaleToInt (75));
		chartBottom =new Point (scaleToInt (258), scaleToInt (497));
		
		barWidth = scaleToInt (248);
		halfBarWidth = (int)(barWidth / 2.0f);
		
		buttonRadius = scale (89);
		
		bonusButtonCenter = new Point (scaleToInt (286), scaleToInt (724));
		accumButtonCenter = new Point (scaleToInt (486), scaleToInt (815));
		
		buttonLabelOffset = scaleToInt (20);
		
		
		// Must come after the strokeWidth assignment above, because axisPaint takes its stroke
		// width from that field.
		initPaints ();
		
		
		valueLabel = new TextLabel ();
		valueLabel.setColor (Color.WHITE);
		valueLabel.setTextSize (scale (65));
		valueLabel.setText ("");
		valueLabel.setTextStyle (TextLabel.TextStyle.NORMAL);
		
		
		buttonLabel = new TextLabel ();
		buttonLabel.setColor (Color.WHITE);
		buttonLabel.setTextStyle (TextLabel.TextStyle.NORMAL);
		buttonLabel.setTextSize ((float) scaleToInt (48));
		

		initialized = true;
		
		// setCurrentModelData reads chartTop, chartBottom and the scale base, so it can only run
		// after they are set here; it does not use barStartX or chartHeight.
		if (chartData == null)
		{
			setCurrentModelData (0);
		}
		
		barStartX = scaleToInt (306);
		
		chartHeight = scaleToInt (870);
		
	}
	
	
	protected void onDraw (Canvas canvas)
	{
		super.onDraw (canvas);
		
		if (!initialized)
		{
			layoutChart (canvas);
		}
		
		// frameDelta spans from the end of the previous frame (lastFrameTime is stamped at the
		// bottom of onDraw) to the start of this one.
		frameDelta = System.currentTimeMillis () - lastFrameTime;
		
		float offset = getOffset ();
		
		drawAxes (canvas);
		
		// The span chartHeight is split into barCount + 1 equal gaps around the bars. At width
		// 1242 with three bars, gap = (870 - 3 * 248) / 4 = 31, which gives bar centres at 306 +
		// 155 = 461, then 740 and 1019.
		int gap = (int)((chartHeight - barWidth * barCount) / ((float)barCount + 1));
		
	
		int barOffset = gap + halfBarWidth;
		
		if (barCount > 0)
		{	
			// 1f - offset is the fraction of each bar's full height drawn this frame, and it is
			// the same for every bar.
			drawBar (canvas, chartData.getFirstValue ().floatValue (), chartData.getFirstCaption (), 1f - offset, barStartX + barOffset);
		}

		if (barCount > 1)
		{
			barOffset += barWidth + gap;
			drawBar (canvas, chartData.getSecondValue ().floatValue (), chartData.getSecondCaption (), 1f - offset, barStartX + barOffset);
			
		}
		if (barCount > 2)
		{
			barOffset += barWidth + gap;
			drawBar (canvas, chartData.getThirdValue ().floatValue (), chartData.getThirdCaption (), 1f - offset, barStartX + barOffset);
		}
		
		drawButtons (canvas);
		
		// Schedules the next frame 5 ms later and clears the flag, so one pending request yields
		// one extra frame.
		if (redrawPending)
		{
			postInvalidateDelayed (5);
			redrawPending = false;
		}
		
		lastFrameTime = System.currentTimeMillis ();
	}
	
	
	
	
	private void drawAxes (Canvas canvas)
	{
		// main axis

		canvas.drawLine (axisTop.x, axisTop.y, axisTop.x, axisTop.y + axisHeight, axisPaint);
				
		// yStep is negative because y grows downward. At width 1242 it is (75 - 497) / 2 = -211,
		// so the ticks fall at 497, 286 and 75, from bottom to top.
		int yStep = (int)((chartTop.y - chartBottom.y) / 2.0f);
		int axisId = 0;

		int axisElementNum = 0;
		
		while (axisId < 3)
		{
			canvas.drawLine (chartBottom.x, chartBottom.y + axisId * yStep, chartBottom.x + tickLength, chartBottom.y + axisId * yStep, axisPaint);
			
			axisElementNum = axisLabels != null ? axisLabels.size () : 0;
			
			// axisLabels[i] belongs to tick i. With no data only the bottom "0" label exists, so
			// the other two ticks stay unlabeled.
			if (axisElementNum > 0 && axisId < axisElementNum)
			{
				axisLabels.get (axisId).draw (canvas);
			}
			
			axisId++;
		}
		
	}
	
	
	private void drawBar (Canvas canvas, float maxVal, String caption, float percentage, float centerX)
	{
		
		// Bar height is value / maxValue of the span. At width 1242 the span is 422, so a value of
		// 5 against maxValue 10 at full progress gives 211 pixels, drawn upward from
		// chartBottom.y. Here maxVal holds this bar's own value.
		float heightPerUnit = (chartBottom.y - chartTop.y) / maxValue; 
		
		int barHeight = (int)(heightPerUnit * (maxVal * percentage));
		float x1 = (float)(centerX - halfBarWidth);
		
		canvas.drawRect ( x1, chartBottom.y - barHeight, (float)(centerX + halfBarWidth), (float)chartBottom.y, barPaint);
		
		int valueLabelVertOffset = scaleToInt (96);
		int valueLabelY = chartBottom.y + valueLabelVertOffset;
		
		// The single valueLabel is reused for every bar, so its text and position are reset before
		// each draw.
		valueLabel.setText (caption);
		valueLabel.setPosition (
						centerX, 
						valueLabelY
					);
		valueLabel.draw (canvas);

		
	}
	
	private void drawButtons (Canvas canvas)
	{

		// Button captions come from model entries 0 and 1, with string resources as the fallback
		// when an entry is absent.
		HistogramChartData selectedData = getDataAt (chartModel, 0);

		drawButton (canvas, selectedData != null ? selectedData.getName () : getContext ().getString (R.string.hystogram_bonus_fallback), selectedIndex == 0, bonusButtonCenter.x, bonusButtonCenter.y);
		
		selectedData = getDataAt (chartModel, 1);

		drawButton (canvas, selectedData != null ? selectedData.getName () : getContext ().getString (R.string.hystogram_accum_fallback), selectedIndex == 1, accumButtonCenter.x, accumButtonCenter.y);
	}
	


	private void drawButton (Canvas canvas, String caption, boolean isSelected, int centerX, int centerY)
	{
		buttonLabel.setText (caption);

		buttonLabel.setPosition (
						centerX,
						centerY + buttonLabelOffset
					);
		
		// buttonLabel is shared by both buttons, so its colour and style are set on every call.
		// The selected button gets a translucent white disc with dark bold text; the other gets a
		// white ring with normal white text.
		if (isSelected)
		{
			buttonLabel.setColor (0xff333333);
			buttonLabel.setTextStyle (TextLabel.TextStyle.BOLD);
			
			canvas.drawCircle (centerX, centerY, buttonRadius, selectedPaint);
		}
		else
		{
			buttonLabel.setColor (Color.WHITE);
			buttonLabel.setTextStyle (TextLabel.TextStyle.NORMAL);
			
			canvas.drawCircle (centerX, centerY, buttonRadius, outlinePaint);
			
			outlinePaint.setAlpha (255);
		}
		
		buttonLabel.draw (canvas);
		
		
	}
	
	

    /**
     * Zeroes the inherited progress and timing so that the next onDraw starts the grow-in from the
     * beginning.
     */
    public void restartAnimation ()
    {
        animationProgress = 0;
        lastFrameTime = System.currentTimeMillis ();
        frameDelta = 0;
        invalidate ();
    }
    
    public static interface ActionListener
    {
    }

    @Override 
	public boolean onTouchEvent (MotionEvent event)
	{
		// The superclass handler runs for its side effects, but touchHandler's result decides
		// whether the event is consumed.
		super.onTouchEvent (event);
		
		return touchHandler.handleTouchEvent (event);
	}

	@Override
	public float scale (int value)
	{
		// Maps a coordinate on the 1242-wide reference layout to the current canvas. For example,
		// 100 on a 1080-pixel canvas gives about 86.96, which scaleToInt truncates to 86.
		return (value / 1242f) * canvasWidth;
	}

	@Override
	public int scaleToInt (int value)
	{
		return (int)scale (value);
	}


	/**
	 * Both branches read chartBottom, so this requires layoutChart to have run first.
	 */
	private void setCurrentModelData (int index)
	{
		// find current data
		HistogramChartData selectedData = getDataAt (chartModel, index);	

		barCount = 0;

		selectedIndex = index;
		
		
		float labelX = scale (234);
		float labelYOffset = scale (25);
		float labelSize = scale (65);

		axisLabels = new ArrayList<TextLabel> ();

		if (selectedData != null)
		{
			float tmp = 0.0f;
			
			// Compares references, so picking the entry already shown only redraws, without
			// restarting the animation.
			boolean animate = chartData != selectedData;

			chartData = selectedData;

			maxValue = chartData.getMaxValue ();
			
			
			
			int yStep = (int)((chartTop.y - chartBottom.y) / 2.0f);
			int axisId = 0;

			while (axisId < 3)
			{
				tmp = 0;
				
				if (axisId > 0)
				{
					// Tick values are 0, maxValue / 2 and maxValue. With maxValue 10 and unit
					// "GB", the labels read "0 GB", "5 GB" and "10 GB".
					tmp = maxValue / (3 - axisId);
				}
				
				TextLabel label = new TextLabel ();
				
				label.setColor (Color.WHITE);
				label.setTextSize (labelSize);
				label.setText (Math.round (tmp) + " " + chartData.getUnit ());
				label.setTextStyle  (TextLabel.TextStyle.BOLD);
				// Subtracting half the measured text width centres each label on labelX. The y
				// position follows the same ticks as drawAxes, plus labelYOffset.
				label.setPosition (
							labelX - label.measureText (label.getText ()) / 2f,
							chartBottom.y + axisId * yStep + labelYOffset
						);
				
				axisLabels.add (label);
							
				axisId ++;
			}

			if (chartData.getFirstValue () != null)
			{
				barCount ++;
			}
			
			if (chartData.getSecondValue () != null)
			{
				barCount ++;
				
			}
			
			if (chartData.getThirdValue () != null)
			{
				barCount ++;
			}

			if (animate)
			{
				restartAnimation ();
			}
			else
			{
				invalidate ();
			}

		}
		else
		{
			// No entry exists at this index, so barCount stays 0 and no bars are drawn. chartData
			// and maxValue keep their previous values, and only a bottom "0" label is shown.
			TextLabel label = new TextLabel ();
			
			label.setColor (Color.WHITE);
			label.setTextSize (labelSize);
			label.setText ("0");
			label.setTextStyle  (TextLabel.TextStyle.BOLD);
			label.setPosition (
						labelX - label.measureText (label.getText ()) / 2f,
						chartBottom.y + labelYOffset
					);
			
			axisLabels.add (label);

			invalidate ();
		}
	}

	public void setSelectedData (int index)
	{
		setCurrentModelData (index);
	}
	
	
	/**
	 * Returns 0 or 1 when the point lies strictly inside that button's circle, and -1 otherwise.
	 */
	int hitTestButton (float x, float y)
	{
		int result = -1;
		
		
		double distance = Math.sqrt (Math.pow (x - bonusButtonCenter.x, 2f) + Math.pow (y - bonusButtonCenter.y, 2f));
		
		if (distance < buttonRadius)
		{
			result = 0;
			
			Log.d ("VF", "[HISTOGRAM] button " + result + " hit ");
		}
		else
		{
		 	distance = Math.sqrt (Math.pow (x - accumButtonCenter.x, 2f) + Math.pow (y - accumButtonCenter.y, 2f));
			
			if (distance < buttonRadius)
			{
				result = 1;

				Log.d ("VF", "[HISTOGRAM] button " + result + " hit ");
			}
		}
		
		return result;
	}

	
	/**
	 * Returns null for a null model, a null or empty list, or an index at or past the end of the
	 * list.
	 */
	public static HistogramChartData getDataAt (HistogramChartModel model, int index)
	{
		HistogramChartData targetData = null;
		
		if (model != null)
		{
			List<HistogramChartData> graphsData = model.getChartDataList ();

			int graphsNum = graphsData != null ? graphsData.size () : 0;

			boolean dataExists = graphsNum > 0 && index < graphsNum; 

			if (dataExists)
			{
				targetData = graphsData.get (index);
			}			
			
		}
		
		return targetData;

	}

}
