package it.vodafone.my190.generated.callback;

import android.view.View;

/**
 * Forwards every click to one shared Listener, tagged with the index fixed at construction.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int index;

    public OnClickListener(Listener aListener, int anIndex) {
        listener = aListener;
        index = anIndex;
    }

    @Override
    public void onClick(View view) {
        listener.onClick2(index, view);
    }

    public interface Listener {
        void onClick2(int count, View clickSrc);
    }
}
