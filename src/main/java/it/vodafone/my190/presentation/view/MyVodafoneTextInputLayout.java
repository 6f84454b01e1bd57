/*
 * Compound input field made of an upper hint label, an inner edit text, a bottom line and an
 * optional show/hide toggle for passwords. Styled attributes are read by index and applied once at
 * construction. Focus changes move the hint between the field and the label above it, and losing
 * focus masks a visible password again. The layout watches its own field: on the first edit after
 * focus, while the password mask is applied, the whole content is replaced by the single typed
 * character. onTextChanged and afterTextChanged are forwarded to an external watcher, but
 * beforeTextChanged is not.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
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
import it.vodafone.my190.databinding.TextInputViewBinding;

public class MyVodafoneTextInputLayout extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    private static final int DEFAULT_HINT_COLOR = Color.argb(255, 175, 175, 175);

    private Context context;
    private TextInputViewBinding binding;

    private int textColor, hintColor;
    private float hintSize, textSize;
    private String hint, toggleOnLabel, toggleOffLabel;

    private boolean userEditing;
    private boolean showToggle;
    private boolean passwordVisible = false;

    private TextWatcher textWatcher;
    private MyVodafoneEditText editText;
    private View bottomLine;
    private ImageView toggleImage;
    private MyVodafoneTextView upperHintView;
    private MyVodafoneTextView toggleLabel;

    private Drawable toggleOffDrawable, toggleOnDrawable;

    private PasswordListener passwordListener;
    private OnFocusChangeListener focusListener;

    /**
     * The single character typed in the current edit after focus, or null when the edit deleted or
     * replaced a character.
     */
    private Character pendingChar;

    public MyVodafoneTextInputLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public MyVodafoneTextInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: getViews must run before readAttributes, which may set the field's text size.
     * Making the layout non-focusable leaves focus to the inner field.
     */
    private void init(AttributeSet attrs) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vodafone_text_input_view, this, true);

        setVerticalOrientation();
        getViews();
        readAttributes(attrs);
        applyViewState();

        setFocusable(false);
        setFocusableInTouchMode(false);

        editText.addTextChangedListener(this);

        // showPassword installs the password transformation, so a toggle field starts masked.
        if (showToggle)
            showPassword();
    }

    private void setVerticalOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void getViews() {
        upperHintView = (MyVodafoneTextView) findViewById(R.id.tv_upper_hint);
        editText = (MyVodafoneEditText) findViewById(R.id.ed_main);
        toggleImage = (ImageView) findViewById(R.id.toggle_image);
        toggleLabel = (MyVodafoneTextView) findViewById(R.id.tv_toggle_label);
        bottomLine = findViewById(R.id.bottom_line);
    }

    private void readAttributes(AttributeSet attrs) {
        // Attributes are read by fixed index into the styleable array: 0 is the hint, 1 the hint
        // color, 2 the hint size, 3 the toggle switch, 4–7 the toggle drawables and labels, 9 the
        // text color and 10 the text size.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleResources.SwitchStyleable.MyVodafoneTextInputLayout, 0, 0);

        hint = ta.getString(0);
        hintColor = ta.getColor(1, DEFAULT_HINT_COLOR);
        hintSize = ta.getDimension(2, 12);

        textColor = ta.getColor(9, Color.BLACK);
        textSize = ta.getDimension(10, 20);
        // Only a declared size is applied; without it the field keeps its own text size.
        if (ta.hasValue(10))
            editText.setTextSize(pxToDp((int) textSize));

        showToggle = ta.getBoolean(3, false);
        toggleOffDrawable = ta.getDrawable(6);
        // Index 4 holds the drawable shown while passwordVisible is true; index 6 holds the one
        // shown while it is false.
        toggleOnDrawable = ta.getDrawable(4);
        toggleOnLabel = ta.getString(7);
        toggleOffLabel = ta.getString(5);

        ta.recycle();
    }

    private void applyViewState() {

        upperHintView.setText(hint);
        upperHintView.setTextColor(hintColor);
        upperHintView.setTextSize(pxToDp((int) hintSize));

        editText.setHint(hint);
        editText.setHintTextColor(hintColor);
        editText.setTextColor(textColor);

        bottomLine.setBackgroundColor(hintColor);

        // The initial toggle image and label match what setToggleVisible shows while
        // passwordVisible is false.
        if (showToggle) {
            toggleImage.setImageDrawable(toggleOffDrawable);
            toggleImage.setOnClickListener(this);
            toggleLabel.setText(toggleOnLabel);

            // setInputType switches a password field to monospace; the app's face is put back.
            Typeface typeface = editText.getTypeface();
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTypeface(typeface);
        } else {
            // Fields without a toggle get only the auto-complete flag as their input type.
            editText.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
            toggleImage.setVisibility(GONE);
            toggleLabel.setVisibility(GONE);
        }

        // The inner field's focus changes come here first and are then forwarded to any listener
        // set through setOnFocusChangeListener.
        editText.setOnFocusChangeListener(this);
    }

    private void showPassword() {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Divides by the screen density. For example, 36 px at density 3 gives 12, which is then
     * passed to setTextSize.
     */
    private int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /* Public API
    ******************************************************************************************************************/

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /* Interaction Listeners
    ******************************************************************************************************************/
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            userEditing = true;
            // Gaining focus arms userEditing, so the next change goes through the
            // replace-on-first-edit logic in afterTextChanged.
            pendingChar = null;
        } else {

            TransitionManager.beginDelayedTransition(this);

            // Leaving the field while the password is shown unmasks nothing more: togglePassword
            // applies the mask again.
            if (passwordVisible && showToggle) {
                togglePassword();
            }
        }

        // Only the inner field has this listener attached, so the cast holds.
        updateHint((EditText) v, hasFocus);
        updateToggleState();

        if (focusListener != null)
            focusListener.onFocusChange(v, hasFocus);
    }

    /**
     * The selection is saved and restored because changing the transformation method can move the
     * cursor. showPassword applies the mask and hidePassword removes it, and the flag flips only
     * after the change.
     */
    private void togglePassword() {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();

        if (passwordVisible) {
            showPassword();
        } else {
            hidePassword();
        }

        editText.setSelection(start, end);
        passwordVisible = !passwordVisible;

        if (passwordListener != null)
            passwordListener.onPasswordToggled(this, passwordVisible);

        setToggleVisible(true);
    }

    /**
     * Focus clears the inline hint and shows the upper label. Losing focus with empty text
     * restores the inline hint and hides the label with INVISIBLE. Losing focus with text keeps
     * the label.
     */
    private void updateHint(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            this.editText.setHint("");
            TransitionManager.beginDelayedTransition(this);
            upperHintView.setVisibility(VISIBLE);
        } else if (!hasFocus && TextUtils.isEmpty(editText.getText())) {
            this.editText.setHint(hint);

            TransitionManager.beginDelayedTransition(this);
            upperHintView.setVisibility(INVISIBLE);
        }
    }

    /**
     * The toggle shows only while the field is focused, has text and userEditing is false, meaning
     * after the first edit since focus.
     */
    private void updateToggleState() {

        boolean hasFocus = editText.hasFocus();

        if (hasFocus) {
            if (getText().length() > 0 && !userEditing) {
                setToggleVisible(true);
            } else {
                setToggleVisible(false);
            }
        } else {
            setToggleVisible(false);
        }
    }

    private void hidePassword() {
        editText.setTransformationMethod(null);
    }

    /**
     * The image reflects the current state while the label offers the opposite action. For
     * example, a visible password shows the index-4 drawable with the toggleOffLabel text.
     */
    private void setToggleVisible(boolean toggleVisible) {
        if (toggleVisible) {
            Drawable drawable = passwordVisible ? toggleOnDrawable : toggleOffDrawable;
            String textLabel = passwordVisible ? toggleOffLabel : toggleOnLabel;

            toggleImage.setImageDrawable(drawable);
            toggleLabel.setText(textLabel);

            toggleLabel.setVisibility(VISIBLE);
            toggleImage.setVisibility(VISIBLE);
        } else {
            toggleLabel.setVisibility(GONE);
            toggleImage.setVisibility(GONE);
        }
    }

    /* Getters/Setters
    ******************************************************************************************************************/
    public String getText() {

        return binding.edMain.getText().toString();
    }

    /**
     * Skipping an equal value avoids a setText that would fire the watcher callbacks and reset the
     * cursor. A null argument never equals the current text, so it is passed through.
     */
    public void setText(String text) {
        //Only perform action on updated values.
        if (!binding.edMain.getText().toString().equals(text)) {
            binding.edMain.setText(text);
        }
    }

    /**
     * The listener is stored rather than attached to the layout, and it receives the inner field's
     * focus events.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        editText.setOnTouchListener(onTouchListener);
    }

    public void setOnPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /* Listeners
    ******************************************************************************************************************/
    @Override
    public void onClick(View v) {

        // The listener is told of the intended action based on the state before the toggle.
        // onPasswordToggled then reports the new state.
        if (passwordListener != null) {
            if (passwordVisible)
                passwordListener.onHidePasswordClicked(this);
            else
                passwordListener.onShowPasswordClicked(this);
        }

        togglePassword();
    }

    /* TextWatcher impl
    **************************************************************************************************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // A count of 1 means one existing character is being deleted or replaced, so nothing is
        // pending. For example, a backspace leaves pendingChar null.
        if (userEditing) {
            if (count == 1) {
                pendingChar = null;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (userEditing && count == 1) {
            pendingChar = s.charAt(start);
        }

        updateToggleState();

        if (textWatcher != null)
            textWatcher.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

        // For example, after focus the masked text is "xyz" and the user types "a". pendingChar
        // becomes 'a', and this block clears the text and appends 'a', leaving "a". A backspace
        // instead leaves the field empty.
        if (userEditing && !isPasswordField()) {
            userEditing = false;

            updateToggleState();

            // clear and append call back into this watcher. Because userEditing is already false,
            // those nested calls skip this block but are still forwarded to the external watcher.
            s.clear();

            if (pendingChar != null) {
                s.append(pendingChar);
            }
        }

        if (textWatcher != null)
            textWatcher.afterTextChanged(s);
    }

    /**
     * Returns true when the installed transformation is not a PasswordTransformationMethod, that
     * is, when the text is not masked.
     */
    private boolean isPasswordField() {
        return !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /* Interfaces
    ***********************************************************************************************/
    public interface PasswordListener {
        void onPasswordToggled(MyVodafoneTextInputLayout v, boolean toggleValue);

        void onShowPasswordClicked(MyVodafoneTextInputLayout v);

        void onHidePasswordClicked(MyVodafoneTextInputLayout v);
    }
}
