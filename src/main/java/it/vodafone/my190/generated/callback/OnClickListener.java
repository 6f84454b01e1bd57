/*
 * Turns a view click into a call on one shared Listener, tagged with the integer index given at
 * construction.
 */
package it.vodafone.my190.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int index;

    public OnClickListener(Listener aListener, int anIndex) {
        listener = aListener;
        index = anIndex;
    }

    @Override
    public void onClick(View view) {
        // The index lets one listener tell its click sources apart.
        listener._internalCallbackOnClick(index, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
