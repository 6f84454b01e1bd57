/*
 * Draws a grey divider across the RecyclerView's padded width above every attached child except
 * the first, plus one below the last child. No item offsets are added, so dividers are painted
 * over margins and content instead of into reserved space. The loop walks attached children, so
 * the first visible row never gets a top divider.
 */
package it.vodafone.my190.presentation.notifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import it.vodafone.my190.R;

public class NotificationsDividerDecoration extends RecyclerView.ItemDecoration {
  private final Drawable divider;

  public NotificationsDividerDecoration(Context context) {
    divider = context.getResources().getDrawable(R.drawable.light_grey_divider);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    if (divider == null){
      return;
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // The horizontal bounds come from the parent's padding, so dividers stop at the padded edges.
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      if (i > 0) {
        View child = parent.getChildAt(i);

        RecyclerView.LayoutParams params =
            (RecyclerView.LayoutParams) child.getLayoutParams();

        // The divider starts at the outer edge of the top margin and extends down by its intrinsic
        // height; with child top 200, margin 8 and height 2, it spans 192 to 194.
        int top = child.getTop() + -params.topMargin;
        int bottom = top + divider.getIntrinsicHeight();
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);

        // Only the last child also gets a bottom divider; with a single child the i > 0 test never
        // passes, so nothing is drawn.
        if (i == childCount -1){
          top = child.getBottom() + params.bottomMargin;
          bottom = top + divider.getIntrinsicHeight();
          divider.setBounds(left, top, right, bottom);
          divider.draw(c);
        }
      }
    }
  }
}
