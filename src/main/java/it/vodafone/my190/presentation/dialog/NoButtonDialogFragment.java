/*
 * Dialog showing only a title and no buttons. newInstance stores the title in the arguments,
 * onCreate reads it back, and onCreateView puts it into the title view.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;

public class NoButtonDialogFragment extends VodafoneDialog {

    @Override
    protected int getLayoutResId() {
        return R.layout.no_button_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required; a fragment created without newInstance has none to read.
        Bundle args = getArguments();
        title = args.getString("TITLE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        titleView.setText(title);
        return v;
    }

    public static NoButtonDialogFragment newInstance(String title) {
        NoButtonDialogFragment dialogFragment = new NoButtonDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);

        dialogFragment.setArguments(args);
        return dialogFragment;
    }
}
