/*
 * Paints a drawable as a horizontal line under each RecyclerView row except the last, spanning the
 * list's width inside its left and right padding.
 */
package it.vodafone.my190.presentation.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Context context, int dividerDrawable) {
        divider = ContextCompat.getDrawable(context, dividerDrawable);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // With 3 visible children only indices 0 and 1 pass the check, so 2 dividers are drawn and
        // none follows the last child.
        for (int i = 0; i < childCount; i++) {
            if (i < childCount - 1) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The line starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height: a bottom of 200, a margin of 8 and a height of 2
                // give a line from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

}
