/*
 * Adapts the data-binding text-changed callback to one that also receives a fixed item position. A
 * single handler can then tell which row's text changed, while start, before and count pass
 * through untouched.
 */
package it.vodafone.my190.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
    final TextChangeCallback callback;
    final int position;

    public TextChangeListener(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.onTextChanged(position, s, start, before, count);
    }

    public interface TextChangeCallback {
        void onTextChanged(int position, CharSequence s, int start, int before, int count);
    }
}
