/*
 * Adds horizontal gaps between list items, with a wider edge gap at both ends of the list.
 */
package it.vodafone.my190.presentation.simselector;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edgeSpacing;

    public SpaceItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets edgeSpacing on its left; the last position gets edgeSpacing on its
        // right, and every other position gets spacing there. With spacing 8 and edgeSpacing 16
        // over three items, left/right come out as 16/8, 0/8 and 0/16; a single item gets 16 on
        // both sides.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = edgeSpacing;
        }
        outRect.right = parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1) ? edgeSpacing : spacing;
    }
}
