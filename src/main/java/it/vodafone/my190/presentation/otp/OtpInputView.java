/*
 * Turns an inflated layout with one edit field and an error area into a single input widget.
 * Callers hook the field's editor action, focus change and key events through small listener
 * interfaces. The focus listener also records the field's tag and focus state, and the Enter-key
 * listener reads both, so Enter can only fire after setFocusLostListener has been called. Error
 * state is a flag that changes together with the visibility of the error layout.
 */
package it.vodafone.my190.presentation.otp;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.MyVodafoneEditText;

public class OtpInputView extends LinearLayout {

    private MyVodafoneEditText inputText;
    private TextView errorMessage;
    private View errorLayout;
    private boolean hasError;
    private boolean inputFocused;
    /**
     * Tag given to setFocusLostListener; it stays null until then, which keeps getLastViewHasFocus
     * false.
     */
    private String focusTag;

    public OtpInputView(Context context) {
        this(context, null);
    }

    public OtpInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor inflates the children here, so the setters below can rely on the
        // fields being non-null.
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OtpInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public interface OnDoneListener{
        void onDonePressed();
    }

    public interface OnEnterListener{
        void onEnterPressed();
    }

    public void setImeOptionDone(final OnDoneListener listener){
        inputText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onDonePressed();
                }
                // Returning false leaves the event unconsumed, so the platform's default handling
                // for the action still runs.
                return false;
            }
        });
    }

    public interface OnFocusLostListener{
        void onFocusLost(String tag);
    }

    public void setFocusLostListener(final OnFocusLostListener listener, final String tag){
        focusTag = tag;
        inputText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Stored so the Enter listener can tell whether this field has focus when the key
                // arrives.
                inputFocused = hasFocus;
                if(!hasFocus){
                    listener.onFocusLost(tag);
                }
            }
        });
    }

    public void setEnterListnerOTP(final OnEnterListener listener){
        inputText.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // if the event is a key down event on the enter button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER) && getLastViewHasFocus()) {
                    listener.onEnterPressed();
                }
                // Returning false lets the Enter key still reach the field's own handling.
                return false;
            }
        });
    }

    private boolean getLastViewHasFocus() {
        // True only when the tag is exactly "newPaswordConfirmation" and the field has focus; any
        // other tag, or none, disables the Enter callback.
        return !TextUtils.isEmpty(focusTag) && focusTag.equals("newPaswordConfirmation") && inputFocused;
    }

    private void initViews() {
        // Inflates with this view as parent, so the children are attached directly to it.
        inflate(getContext(), R.layout.otp_input_view, this);
        inputText = (MyVodafoneEditText) findViewById(R.id.otp_input_text);
        errorMessage = (TextView) findViewById(R.id.otp_error_message);
        errorLayout = findViewById(R.id.otp_error_layout);
    }

    public void setHint(String hint){
        inputText.setHint(hint);
    }

    public void setErrorMessage(String message){
        // isValid reports this flag, not the text that is showing.
        hasError = true;
        errorLayout.setVisibility(VISIBLE);
        errorMessage.setText(message);
    }

    public void clearErrorMessage(){
        hasError = false;
        errorMessage.setText("");
        errorLayout.setVisibility(GONE);
    }

    public String getText(){
        // Falls back to an empty string so callers never receive null.
        return inputText.getText() != null ? inputText.getText().toString() : "";
    }

    public boolean isValid(){
        // Reflects only whether an error message is showing; the entered text itself is not
        // checked.
        return !hasError;
    }

}
