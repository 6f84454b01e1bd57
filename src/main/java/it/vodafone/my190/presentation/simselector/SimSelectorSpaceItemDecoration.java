/*
 * Adds horizontal gaps between RecyclerView items: the first item gets edgeSpacing on its left,
 * the last gets edgeSpacing on its right, and every other item gets spacing on its right.
 */
package it.vodafone.my190.presentation.simselector;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimSelectorSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edgeSpacing;

    public SimSelectorSpaceItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.left = edgeSpacing;
        // Example with three items, spacing 8 and edgeSpacing 16: item 0 gets left 16 and right 8,
        // item 1 gets right 8, and item 2 gets right 16.
        outRect.right = parent.getChildAdapterPosition(view) ==
                parent.getAdapter().getItemCount() - 1 ?
                edgeSpacing : spacing;
    }
}
