/*
 * Forwards each text change reported through the data-binding TextViewBindingAdapter.OnTextChanged
 * hook to one shared Listener, prefixed with the integer index fixed at construction.
 */
package it.vodafone.my190.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    final Listener listener;
    final int index;

    public OnTextChanged(Listener aListener, int anIndex) {
        listener = aListener;
        index = anIndex;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Arguments keep the TextWatcher order: the text, the start offset, the replaced length
        // and the inserted length.
        listener._internalCallbackOnTextChanged(index, s, start, before, count);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
