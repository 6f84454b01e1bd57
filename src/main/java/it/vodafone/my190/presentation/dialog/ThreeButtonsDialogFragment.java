/*
 * Dialog with a title, a message and three buttons, each forwarding to its own method on a
 * three-button listener. onCreate reads the texts from the arguments under the keys for cancel, OK
 * and the third button. onCreateView sets a label only when its text is non-empty, so the layout's
 * text stays otherwise. Clicks go to listener2, which the overloaded setListener sets, and not to
 * the base dialog's listener.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.R;

public class ThreeButtonsDialogFragment extends VodafoneDialog {

    private TextView cancelButton;
    private TextView noContactsButton;
    private String cancelText;
    private String okText;
    private String thirdButtonText;
    /**
     * The click handlers read this field with no null check, so it must be set before the user can
     * press a button.
     */
    private OnPopupClickListenerWithThreeButtons listener2;

    /**
     * Overloads VodafoneDialog.setListener; the three buttons call only the listener set here.
     */
    public void setListener(OnPopupClickListenerWithThreeButtons listener) {
        this.listener2 = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.three_buttons_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No factory is defined in this class, so callers must supply an arguments bundle with
        // these keys.
        Bundle args = getArguments();
        title = args.getString("TITLE");
        message = args.getString("MESSAGE");
        cancelText = args.getString("CANCEL_BUTTON");
        okText = args.getString("OK_BUTTON");
        thirdButtonText = args.getString("THIRD_BUTTON") ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        cancelButton = v.findViewById(R.id.dialog_cancel_button);
        noContactsButton = v.findViewById(R.id.dialog_third_button);
        titleView.setText(title);
        messageView.setText(message);
        // A missing or empty label keeps whatever text the layout defines for that button.
        if (!TextUtils.isEmpty(cancelText))
            cancelButton.setText(cancelText);
        if (!TextUtils.isEmpty(okText))
            okButton.setText(okText);
        if (!TextUtils.isEmpty(thirdButtonText))
            noContactsButton.setText(thirdButtonText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No button dismisses the dialog; the listener decides what happens.
                listener2.cancel();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2.onOk();
            }
        });
        noContactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2.onThirdButtonClick();
            }
        });
        return v;
    }

    /**
     * Redeclares onOk and cancel from the parent interface and adds the third callback, so an
     * implementation handles all three buttons.
     */
    public interface OnPopupClickListenerWithThreeButtons extends OnPopupClickListener {
        @Override
        void onOk();

        void onThirdButtonClick();

        @Override
        void cancel();
    }

}
