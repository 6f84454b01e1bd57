/*
 * Compound field made of a label TextView stacked over an EditText in a vertical layout. The hint
 * read from XML goes to both views, and a text watcher shows the label only while the field holds
 * text. Text, input type, gravity, enabled state and focus requests are passed through to the
 * inner EditText.
 */
package com.mirenix.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text field whose hint floats above it as a label once text is typed (android:hint gives the label).
 */
public class FloatLabelEditText extends LinearLayout {
    private final TextView label;
    private final EditText editText;

    public FloatLabelEditText(Context context) {
        this(context, null);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CharSequence hint = null;
        if (attrs != null) {
            // Only android:hint is requested, so index 0 is that attribute. The TypedArray must be
            // recycled after use. Views made in code have no attrs, so their label and hint stay
            // null.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            hint = a.getText(0);
            a.recycle();
        }
        label = new TextView(context);
        label.setText(hint);
        // INVISIBLE rather than GONE keeps the label's space reserved, so the field does not shift
        // when the label appears.
        label.setVisibility(View.INVISIBLE);
        editText = new EditText(context);
        editText.setHint(hint);
        addView(label);
        addView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so clearing the text hides the label again.
                label.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setFloatingLabelGravity(int gravity) {
        label.setGravity(gravity);
        editText.setGravity(gravity);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The wrapper and the inner field are kept in the same enabled state.
        editText.setEnabled(enabled);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus goes straight to the EditText, so focusing the wrapper puts the cursor in the
        // field.
        return editText.requestFocus(direction, previouslyFocusedRect);
    }
}
