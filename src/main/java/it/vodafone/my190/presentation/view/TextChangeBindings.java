/*
 * Connects a TextInputView to two-way data binding by calling the binding's InverseBindingListener
 * on every text change. It installs a TextWatcher in the view's single watcher slot, replacing any
 * earlier watcher.
 */
package it.vodafone.my190.presentation.view;

import androidx.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeBindings {

    public static void setTextChangeListener(TextInputView view, final InverseBindingListener listener) {
        // A null listener installs nothing and leaves any previous watcher in place.
        if (listener != null) {
            view.setTextWatcher(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    listener.onChange();
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }
    }
}
