/*
 * Draws the divider drawable under each attached RecyclerView child except the last one, spanning
 * the parent's width between its left and right padding.
 */
package it.vodafone.my190.presentation.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class MenuDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public MenuDividerDecoration(final Context context, final int dividerId) {
        divider = ContextCompat.getDrawable(context, dividerId);
    }

    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Skips the last attached child, so three visible rows get two dividers.
            if (i < childCount - 1) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts right below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
