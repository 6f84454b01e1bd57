/*
 * A text watcher that calls a data-binding InverseBindingListener on every text change, so two-way
 * binding reads the new value. The listener field must be set before any text changes.
 */
package it.vodafone.my190.presentation.view;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

class MyVodafoneEditTextBinder$1 implements TextWatcher {
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onChange();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void afterTextChanged(Editable s) {}

    InverseBindingListener listener;
}
