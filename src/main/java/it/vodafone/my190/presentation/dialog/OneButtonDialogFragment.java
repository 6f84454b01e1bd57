/*
 * Dialog with a title, a message and one button whose label comes from the arguments. onCreate
 * reads the values that newInstance stored, and onCreateView fills the views and forwards clicks
 * to the inherited listener. The button does not dismiss the dialog by itself, so closing is left
 * to the listener.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;

public class OneButtonDialogFragment extends VodafoneDialog {

    private String buttonText;

    @Override
    protected int getLayoutResId() {
        return R.layout.one_button_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        title = args.getString("TITLE");
        message = args.getString("MESSAGE");
        String okButton = args.getString("OK_BUTTON");
        // A null or empty label falls back to the default close string.
        if (TextUtils.isEmpty(okButton))
            buttonText = getString(R.string.default_dialog_chiudi_btn);
        else
            buttonText = okButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        titleView.setText(title);
        messageView.setText(message);
        if (!TextUtils.isEmpty(buttonText))
            okButton.setText(buttonText);
        else
            okButton.setVisibility(View.GONE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if (listener != null)
                    listener.onOk();
            }
        });
        return v;
    }

    /**
     * Passes a null label, which onCreate replaces with the default close text, so a button still
     * appears.
     */
    public static OneButtonDialogFragment newInstanceWithoutButton(String title, String message) {
        return newInstance(title, message, null);
    }

    /**
     * The keys used here must match the ones read in onCreate. The label may be null.
     */
    public static OneButtonDialogFragment newInstance(String title, String message, String okLabel) {
        OneButtonDialogFragment dialogFragment = new OneButtonDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        args.putString("OK_BUTTON", okLabel);

        dialogFragment.setArguments(args);
        return dialogFragment;
    }
}
