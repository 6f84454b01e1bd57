/*
 * Paints a thin grey divider under list rows, spanning the list's width inside its horizontal
 * padding.
 */
package it.vodafone.my190.notification.notifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;

public class NotificationsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once; its intrinsic height sets the divider's thickness.
     */
    private final Drawable divider;

    public NotificationsItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.light_grey_divider);
    }

    // Draws a divider below every child except the last one
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Counts only the child views currently attached, so the last one is the last visible row,
        // not the last item in the data.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // With 3 visible children, dividers go under rows 0 and 1.
            if (i < childCount - 1) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starting below the bottom margin places the divider outside the row's margin
                // area rather than over the row.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
