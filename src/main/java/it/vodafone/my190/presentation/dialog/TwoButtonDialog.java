/*
 * Dialog with a title, an HTML-formatted message and cancel and OK buttons, which report clicks to
 * the base listener as negative and positive. newInstance replaces empty button labels with string
 * resources. setOkText can change the OK label before or after the view exists.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvozo.util.StringUtils;
import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;

public class TwoButtonDialog extends BaseDialog {

    String cancelText, okText;
    TextView cancelButton;

    public static TwoButtonDialog newInstance(String title, String message) {
        // Both labels fall back to the default string resources.
        return newInstance(title, message, null, null);
    }

    public static TwoButtonDialog newInstance(String title, String message, String cancelButtonText, String okButtonText) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog();

        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        // Empty or null labels are replaced here, so onCreateView hides a button only when the
        // matching resource string is itself empty.
        args.putString(CANCEL_BUTTON, (TextUtils.isEmpty(cancelButtonText)) ? MyVodafoneApplication.getInstance().getString(R.string.default_dialog_chiudi_btn) : cancelButtonText);
        args.putString(OK_BUTTON, (TextUtils.isEmpty(okButtonText)) ? MyVodafoneApplication.getInstance().getString(R.string.default_dialog_ok_btn) : okButtonText);
        twoButtonDialog.setArguments(args);

        return twoButtonDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getArguments().getString(TITLE);
        message = getArguments().getString(MESSAGE);
        cancelText = getArguments().getString(CANCEL_BUTTON);
        // An OK label set through setOkText before onCreate wins over the argument; while okText
        // is still empty, the argument is used.
        if(TextUtils.isEmpty(okText)){
            okText = getArguments().getString(OK_BUTTON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        cancelButton = (TextView)view.findViewById(R.id.dialog_cancel_button);

        titleView.setText(title);
        // A null message is shown as empty text. Trailing whitespace that HTML parsing can leave,
        // such as after a closing paragraph, is trimmed.
        messageView.setText(StringUtils.trimTrailingWhitespace(Html.fromHtml(message != null ? message : "")));

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        } else {
            okButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with no listener set are ignored.
                if(listener != null){
                    listener.onNegativeClick();
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onPositiveClick();
                }
            }
        });

        return view;
    }

    /**
     * Updates the button at once when the view exists. The new label is not written to the
     * arguments, so a recreated dialog shows the argument label again.
     */
    public void setOkText(int code, String okText){
        this.okText = okText;
        if(okButton != null){
            okButton.setText(okText);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.two_button_dialog;
    }
}
