/*
 * Dialog that asks for a contact number and offers OK and cancel buttons. onCreate reads the title
 * and message from the arguments, so callers must supply a bundle with those keys. onCreateView
 * fills the views and wires both buttons, which hide the keyboard before notifying the listener. A
 * listener that also implements RecoveryDialogListener receives the typed number before onOk.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import it.vodafone.my190.R;
import com.lorvozo.util.KeyboardUtils;

public class RecoveryDialogFragment extends VodafoneDialog {

    /**
     * Read only when OK is pressed. The text is passed on as typed, with no validation here.
     */
    private EditText contactNumberInput;

    @Override
    protected int getLayoutResId() {
        return R.layout.recovery_dialog_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        title = args.getString("TITLE");
        message = args.getString("MESSAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        AppCompatTextView cancelButton = v.findViewById(R.id.dialog_cancel_button);
        // This local okButton, looked up by id in this layout, is the one wired below.
        AppCompatTextView okButton = v.findViewById(R.id.dialog_ok_button);
        contactNumberInput = v.findViewById(R.id.contactNumberValue);
        titleView.setText(title);
        messageView.setText(message);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the listener runs, and neither button dismisses
                // the dialog itself.
                KeyboardUtils.hideKeyboard(v);
                if (listener != null)
                    listener.cancel();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(v);
                if (listener != null) {
                    // The number is delivered before onOk, so the listener can keep it and then
                    // act on OK. A plain listener receives only onOk.
                    if (listener instanceof RecoveryDialogListener)
                        ((RecoveryDialogListener) listener).onNumberSubmitted(contactNumberInput.getText().toString());
                    listener.onOk();
                }
            }
        });
        return v;
    }

    /**
     * Adds a callback for the entered text to the basic popup listener. The dialog accepts it
     * through the ordinary setListener and checks its type at click time.
     */
    public interface RecoveryDialogListener extends VodafoneDialog.OnPopupClickListener {
        public void onNumberSubmitted(String value);
    }

}
