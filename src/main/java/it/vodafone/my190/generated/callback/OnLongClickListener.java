/*
 * Turns a long press into a call on one shared Listener, tagged with the construction-time index,
 * and returns the listener's answer.
 */
package it.vodafone.my190.generated.callback;

import android.view.View;

public final class OnLongClickListener implements View.OnLongClickListener {
    final Listener listener;
    final int index;

    public OnLongClickListener(Listener aListener, int anIndex) {
        listener = aListener;
        index = anIndex;
    }

    @Override
    public boolean onLongClick(View view) {
        // A true result from the listener marks the long press as consumed.
        return listener._internalCallbackOnLongClick(index, view);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0);
    }
}
