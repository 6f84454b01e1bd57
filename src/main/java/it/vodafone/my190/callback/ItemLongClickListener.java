/*
 * Binds a fixed list position to a long-click handler. The callback's boolean goes back to the
 * view unchanged, so returning true marks the long press as consumed.
 */
package it.vodafone.my190.callback;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    final ItemLongClickCallback callback;
    final int position;

    public ItemLongClickListener(ItemLongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return callback.onItemLongClick(position, v);
    }

    public interface ItemLongClickCallback {
        boolean onItemLongClick(int position, View view);
    }
}
