/*
 * Binds a fixed list position to a click handler, so one shared callback learns which item was
 * clicked and receives the clicked view.
 */
package it.vodafone.my190.callback;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
