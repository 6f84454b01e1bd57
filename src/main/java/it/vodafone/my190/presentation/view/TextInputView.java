/*
 * Builds a labelled text field that inflates a layout containing a floating label, an EditText, an
 * underline and a password show/hide toggle, then styles them from XML attributes. The view
 * listens to its own EditText for focus and text events and forwards them afterwards to one
 * external focus listener and one external TextWatcher. In password mode, focusing the field
 * starts an editing phase: the toggle stays hidden, and the first edit of a masked value replaces
 * the whole content with the single typed character. Leaving the field re-masks a revealed
 * password.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.StyleResources;
import it.vodafone.my190.binding.MyVodafoneTextInputLayoutBinding;

public class TextInputView extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Opaque grey used when the XML gives no hint colour.
     */
    protected static final int defaultHintColor = Color.argb(255, 175, 175, 175);

    protected String hint;
    protected int hintColor;
    protected int textColor;
    protected float hintTextSize;
    protected float textSize;
    protected boolean passwordMode;
    protected Drawable showIcon;
    protected Drawable hideIcon;
    protected String showText;
    protected String hideText;

    protected Context context;
    protected MyVodafoneEditText editText;
    protected ImageView toggleIcon;
    protected MyVodafoneTextView labelView;
    protected View underline;
    protected MyVodafoneTextView toggleLabel;

    private PasswordToggleListener passwordListener;
    private View.OnFocusChangeListener focusListener;
    /**
     * False means the text is masked, and setToggleVisible picks the icon and label from this
     * flag.
     */
    private boolean passwordVisible = false;
    /**
     * True from focus gain until the first edit of a masked field; while it is true the toggle
     * stays hidden.
     */
    private boolean userEditing;
    /**
     * Last single character inserted during the editing phase, or null if there is none, for
     * example after a deletion.
     */
    private Character pendingChar;
    private TextWatcher textWatcher;
    private MyVodafoneTextInputLayoutBinding binding;


    public TextInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init(attrs);
    }

    protected void init(AttributeSet attributeSet) {
        // Attaching to this view as root puts the layout's children inside this LinearLayout, and
        // getViews must run before readAttributes because readAttributes sets the EditText size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vodafone_text_input_view, this, true);

        initOrientation();
        getViews();
        readAttributes(attributeSet);
        applyAttributes();

        // The container itself takes no focus, so focus goes to the inner EditText, whose listener
        // is this view.
        setFocusable(false);
        setFocusableInTouchMode(false);

        editText.addTextChangedListener(this);

        if (passwordMode) {
            maskPassword();
        }
    }

    protected void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void getViews() {
        labelView = binding.upperHint;
        editText = binding.editText;
        toggleIcon = binding.toggleImage;
        toggleLabel = binding.toggleLabel;
        underline = binding.bottomLine;
    }

    private void readAttributes(AttributeSet attributeSet) {
        // Indices are positions in the styleable array; missing values fall back to the grey hint
        // colour, black text, 12 px and 20 px.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleResources.SwitchStyleable.MyVodafoneTextInputLayout, 0, 0);
        hint = typedArray.getString(0);
        hintColor = typedArray.getColor(1, defaultHintColor);
        hintTextSize = typedArray.getDimension(2, 12);
        textColor = typedArray.getColor(9, Color.BLACK);
        textSize = typedArray.getDimension(10, 20);
        // Only a declared size is applied; without it the field keeps its own text size.
        if (typedArray.hasValue(10))
            editText.setTextSize(pxToDp((int) textSize));
        passwordMode = typedArray.getBoolean(3, false);

        showIcon = typedArray.getDrawable(6);
        hideIcon = typedArray.getDrawable(4);
        showText = typedArray.getString(7);
        hideText = typedArray.getString(5);

        // All reads must happen before recycle, which returns the array to the framework.
        typedArray.recycle();
    }

    private void applyAttributes() {
        labelView.setText(hint);
        labelView.setTextColor(hintColor);
        // setTextSize takes sp, so the pixel size is divided by density first: 36 px at density
        // 3.0 gives 12.
        labelView.setTextSize(pxToDp((int) hintTextSize));

        editText.setHint(hint);
        editText.setHintTextColor(hintColor);
        editText.setTextColor(textColor);

        // The underline shares the hint colour.
        underline.setBackgroundColor(hintColor);

        if (passwordMode) {
            toggleIcon.setImageDrawable(showIcon);
            toggleIcon.setOnClickListener(this);
            toggleLabel.setText(showText);
            // setInputType switches a password field to monospace; the app's face is put back.
            Typeface typeface = editText.getTypeface();
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTypeface(typeface);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
            // Without password mode, the toggle controls stay hidden, because updateIconState
            // never shows them while the field is plain text.
            toggleIcon.setVisibility(GONE);
            toggleLabel.setVisibility(GONE);
        }

        editText.setOnFocusChangeListener(this);
    }

    protected void maskPassword() {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    protected int pxToDp(int px) {
        // Uses the system display density and truncates: 50 px at density 3.0 gives 16, not 16.67.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Holds a single watcher that replaces any earlier one; it receives onTextChanged and
     * afterTextChanged but never beforeTextChanged.
     */
    public void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            userEditing = true;
            pendingChar = null;
        }
        else {
            // Losing focus re-masks a revealed password with fromButton false, so
            // onPasswordToggled is not called.
            TransitionManager.beginDelayedTransition(this);
            if (this.passwordVisible && passwordMode) {
                this.togglePasswordVisibility(false);
            }
        }

        // The cast holds because this listener is only registered on editText.
        updateHint((EditText) view, hasFocus);
        // Runs after any re-mask, so the toggle that togglePasswordVisibility just showed is
        // hidden again for the unfocused field.
        updateIconState();
        if (focusListener != null) focusListener.onFocusChange(view, hasFocus);
    }

    private void togglePasswordVisibility(boolean fromButton) {
        // Keep the selection across the transformation change
        int position = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();

        // The transformation is chosen from the state before the flip: a masked field gets plain
        // text and passwordVisible becomes true, so the hide icon and hide text are shown.
        if (passwordVisible) {
            maskPassword();
        } else {
            showPlainText();
        }

        // Restore selection
        editText.setSelection(position, selectionEnd);

        passwordVisible = !passwordVisible;

        if (fromButton && passwordListener != null) {
            passwordListener.onPasswordToggled(this, passwordVisible);
        }

        setToggleVisible(true);
    }

    private void updateHint(EditText view, boolean focused) {
        // On focus, the inline hint gives way to the label above; after focus is lost, the hint
        // returns and the label becomes invisible (still taking space) only if the field is empty.
        if (focused) {
            editText.setHint("");
            TransitionManager.beginDelayedTransition(this);
            labelView.setVisibility(View.VISIBLE);
        } else if (!focused && TextUtils.isEmpty(view.getText())) {
            editText.setHint(hint);
            TransitionManager.beginDelayedTransition(this);
            labelView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateIconState() {
        if (editText.hasFocus()) {
            // Example: focusing a masked field that holds "abc" hides the toggle; typing a key
            // ends the editing phase, and the toggle then appears.
            if (getText().length() > 0 && !userEditing) {
                setToggleVisible(true);
            } else {
                setToggleVisible(false);
            }
        } else {
            setToggleVisible(false);
        }
    }

    private void showPlainText() {
        editText.setTransformationMethod(null);
    }

    private void setToggleVisible(boolean visible) {
        if (visible) {
            Drawable icon = passwordVisible ? hideIcon : showIcon;
            String text = passwordVisible ? hideText : showText;
            toggleIcon.setImageDrawable(icon);
            toggleLabel.setText(text);
            toggleLabel.setVisibility(View.VISIBLE);
            toggleIcon.setVisibility(View.VISIBLE);
        } else {
            toggleLabel.setVisibility(View.GONE);
            toggleIcon.setVisibility(View.GONE);
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        // Skipping an identical value avoids firing the text callbacks, which would otherwise
        // reach the binding listener again and move the cursor.
        if (!editText.getText().toString().equals(text)) {
            editText.setText(text);
        }
    }

    @Override
    public void setOnFocusChangeListener(android.view.View.OnFocusChangeListener l) {
        // The listener is stored rather than registered, because the container never takes focus;
        // onFocusChange calls it after its own handling.
        focusListener = l;
    }

    @Override
    public void setOnTouchListener(android.view.View.OnTouchListener l) {
        // Touches are handled by the inner EditText, so the listener goes there.
        editText.setOnTouchListener(l);
    }

    public void setOnPasswordListener(PasswordToggleListener l) {
        passwordListener = l;
    }

    @Override
    public void onClick(View view) {
        // The show and hide hooks run before the flip and see the old state, while
        // onPasswordToggled afterwards receives the new one.
        if (passwordListener != null) {
            if (passwordVisible) {
                passwordListener.onHidePassword(this);
            } else {
                passwordListener.onShowPassword(this);
            }
        }
        togglePasswordVisibility(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // When a single character is about to be replaced, for example by a backspace, any earlier
        // pending character is dropped.
        if (userEditing && count == 1) {
            pendingChar = null;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (userEditing && count == 1) {
            // Example: on a masked field holding "abcd", typing 'e' stores 'e'; a paste inserts
            // more than one character and stores nothing.
            pendingChar = s.charAt(start);
        }
        updateIconState();
        if (textWatcher != null) textWatcher.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // On the first edit of a masked field, replace its content with the typed character only
        if (userEditing && !isPlainText()) {
            // Clearing the flag before clear and append stops the nested text callbacks from
            // re-entering this branch. With no pending character, as after a backspace or a paste,
            // the field ends up empty.
            userEditing = false;
            updateIconState();
            s.clear();
            if (pendingChar != null) {
                s.append(pendingChar);
            }
        }
        if (textWatcher != null) textWatcher.afterTextChanged(s);
    }

    private boolean isPlainText() {
        // A null transformation also counts as plain text, so a field without password mode never
        // goes through the single-character replacement.
        return !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    public interface PasswordToggleListener {
        /** Before the password is shown; nothing by default. */
        default void onShowPassword(TextInputView view) {
        }

        /**
         * Called only for toggles started by the button, with the state after the flip.
         */
        void onPasswordToggled(TextInputView view, boolean visible);

        /** Before the password is hidden; nothing by default. */
        default void onHidePassword(TextInputView view) {
        }
    }
}
