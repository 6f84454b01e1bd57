/*
 * A WebView made transparent, non-focusable and software-rendered, without vertical scroll bar or
 * haptic feedback. A flag lets it ignore touches, and it measures to the full height of its
 * content. Its gesture callbacks accept down and fling, and report a scroll as handled only when
 * the scroll has a horizontal part.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class GestureWebView extends WebView
    implements GestureDetector.OnGestureListener {
  /**
   * Set through setDisableWebViewTouchListener; false by default, so touches reach the WebView.
   */
  private boolean touchDisabled = false;

  public GestureWebView(Context context, AttributeSet attrs) {
    super(context, attrs);

    applyDefaults();
  }

  private void applyDefaults() {
    setFocusable(false);
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    setVerticalScrollBarEnabled(false);
    setBackgroundColor(0x00000000);
    setHapticFeedbackEnabled(false);
  }

  public void setDisableWebViewTouchListener(boolean disableWebViewTouchListener) {
    touchDisabled = disableWebViewTouchListener;
  }

  @Override public boolean onDown(MotionEvent e) {
    return true;
  }

  @Override public void onShowPress(MotionEvent e) {

  }

  @Override public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // For example distanceX 0 with distanceY 12 returns false, while distanceX 3 returns true.
    if(distanceX != 0) return true;
    return false;
  }

  @Override public void onLongPress(MotionEvent e) {
  }

  @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return true;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if(touchDisabled) {
      // Not consuming the event leaves it to the parent views.
      return false;
    } else {
      return super.onTouchEvent(event);
    }
  }

  // Measures with an unbounded AT_MOST height so the view takes the full height of its content.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    // The measured height is written into the layout params so the parent lays the view out at
    // content height; layout params must exist by the time of measuring.
    getLayoutParams().height = getMeasuredHeight();
  }
}
