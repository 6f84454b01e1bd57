/*
 * Dialog with a title, a message and three buttons whose labels are written to the arguments by
 * newInstance and read back in onCreate. Each button calls listener2, set through
 * setListener(ThreeButtonDialogListener). The listener interface maps the base positive and
 * negative callbacks onto OK and cancel.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.R;

public class ThreeButtonDialog extends BaseDialog {

    private String cancelText;
    private String okText;
    private String thirdText;

    private TextView cancelButton;
    private TextView thirdButton;
    /**
     * Separate from the base listener. BaseDialog.setListener fills only listener, which these
     * buttons never call, so passing a listener typed as DialogButtonListener leaves listener2
     * unset.
     */
    private ThreeButtonDialogListener listener2;

    /**
     * Overload resolution picks this method only when the argument is statically typed as
     * ThreeButtonDialogListener.
     */
    public void setListener(ThreeButtonDialogListener listener) {
        this.listener2 = listener;
    }

    public static ThreeButtonDialog newInstance(String title, String message, String cancelButtonText, String okButtonText, String thirdButtonText) {
        ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(CANCEL_BUTTON, cancelButtonText);
        args.putString(OK_BUTTON, okButtonText);
        args.putString(THIRD_BUTTON, thirdButtonText);

        threeButtonDialog.setArguments(args);

        return threeButtonDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is assumed non-null, so the dialog must be built through newInstance.
        title = getArguments().getString(TITLE);
        message = getArguments().getString(MESSAGE);
        cancelText = getArguments().getString(CANCEL_BUTTON);
        okText = getArguments().getString(OK_BUTTON);
        thirdText = getArguments().getString(THIRD_BUTTON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first: it inflates the layout and binds titleView, messageView and okButton
        // used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        cancelButton = (TextView) view.findViewById(R.id.dialog_cancel_button);
        thirdButton = (TextView) view.findViewById(R.id.dialog_third_button);

        titleView.setText(title);
        messageView.setText(message);

        // An empty or null label keeps the text defined in the layout instead of blanking the
        // button.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }

        if (!TextUtils.isEmpty(thirdText)) {
            thirdButton.setText(thirdText);
        }

        // Clicks go straight to listener2 with no null check, so setListener must be called before
        // any button is pressed.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2.onCancelClick();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2.onOkClick();
            }
        });

        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2.onThirdClick();
            }
        });

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.three_buttons_dialog;
    }

    public interface ThreeButtonDialogListener extends BaseDialog.DialogButtonListener {
        void onOkClick();

        void onCancelClick();

        /** The first button is the OK button. */
        @Override
        default void onPositiveClick() {
            onOkClick();
        }

        /** The second button is the cancel button. */
        @Override
        default void onNegativeClick() {
            onCancelClick();
        }

        void onThirdClick();
    }
}
