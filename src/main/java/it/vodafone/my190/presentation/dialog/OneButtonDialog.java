/*
 * Builds a message dialog with one button. newInstance puts the title, message and label into the
 * arguments, onCreate reads them into fields, and onCreateView sets the texts and routes the
 * button click to the listener.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;

/**
 * A message dialog with a single OK button.
 */
public class OneButtonDialog extends BaseDialog {
    private String okButtonText;

    public static OneButtonDialog newInstance(String title, String message) {
        return newInstance(title, message, null);
    }

    public static OneButtonDialog newInstance(String title, String message, String okButtonText) {
        OneButtonDialog instance = new OneButtonDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        // A null or empty label is replaced here by the default close string. For example,
        // newInstance(title, message) passes null and ends up with the default close label on the
        // button.
        args.putString("OK_BUTTON", TextUtils.isEmpty(okButtonText) ?
                MyVodafoneApplication.getInstance().getString(R.string.default_dialog_chiudi_btn) : okButtonText);

        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        title = args.getString("TITLE");

        message = args.getString("MESSAGE");

        okButtonText = getArguments().getString("OK_BUTTON");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.one_button_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView.setText(title);
        messageView.setText(message);

        // Hides the button when no label reached the arguments.
        if (!TextUtils.isEmpty(okButtonText)) {
            okButton.setText(okButtonText);
        } else {
            okButton.setVisibility(View.GONE);
        }
        // The click does not dismiss; closing is left to the listener, as the listeners set in
        // DialogFactory do.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });

        return view;
    }
}
