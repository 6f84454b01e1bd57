/*
 * Shows a dialog with a title, an HTML message and two buttons, and forwards button taps to the
 * listener held by the base dialog. newInstance packs four strings into the arguments bundle.
 * onCreate reads them back and replaces an empty or missing button label with the default close
 * label. onCreateView then fills the views that the base class found and wires both clicks.
 * Because onCreate always fills both labels, the branches that hide a button only run if the
 * default resource string is itself empty.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.utils.StringUtils;

public class TwoButtonsDialogFragment extends VodafoneDialog {

    //VIEW
    TextView cancelButton;

    //BUNDLE
    String cancelLabel;

    //LOGIC
    String okLabel;

    public static TwoButtonsDialogFragment newInstance(String title, String message, String cancelLabel, String okLabel) {
        TwoButtonsDialogFragment twoButtonsDialogFragment = new TwoButtonsDialogFragment();

        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        args.putString("CANCEL_BUTTON", cancelLabel);
        args.putString("OK_BUTTON", okLabel);
        twoButtonsDialogFragment.setArguments(args);

        return twoButtonsDialogFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.two_button_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getArguments().getString("TITLE");
        message = getArguments().getString("MESSAGE");
        // The same local is reused for the ok label below; it holds button text, not an
        // identifier.
        String sessionId = getArguments().getString("CANCEL_BUTTON");

        // TextUtils.isEmpty covers both null and "", so an omitted label and an empty label both
        // get the default text.
        if (TextUtils.isEmpty(sessionId))
            cancelLabel = getString(R.string.default_dialog_chiudi_btn);
        else
            cancelLabel = sessionId;

        sessionId = getArguments().getString("OK_BUTTON");

        if (TextUtils.isEmpty(sessionId))
            okLabel = getString(R.string.default_dialog_chiudi_btn);
        else
            okLabel = sessionId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The super call inflates the layout and assigns titleView, messageView and okButton, so
        // it must run before any of those fields are used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        cancelButton = (TextView) view.findViewById(R.id.dialog_cancel_button);

        titleView.setText(title);

        // A null message shows as empty text. The HTML is parsed first, and then trailing
        // whitespace is trimmed from the result.
        messageView.setText(StringUtils.trimTrailingWhitespace(Html.fromHtml(message != null ? message : "")));

        if (!TextUtils.isEmpty(cancelLabel))
            cancelButton.setText(cancelLabel);
        else
            cancelButton.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(okLabel))
            okButton.setText(okLabel);
        else
            okButton.setVisibility(View.GONE);

        // With no listener set, a tap does nothing. The click handler never dismisses the dialog
        // itself, so closing it is left to the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (listener != null) listener.cancel();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (listener != null) listener.onOk();
            }
        });

        return view;
    }

}
