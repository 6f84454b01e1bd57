/*
 * Builds a title-only dialog. newInstance stores the title under "TITLE", onCreate reads it back,
 * and onCreateView sets it on the inherited title view, with no buttons wired.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;

public class NoButtonDialog extends BaseDialog {

    public static NoButtonDialog newInstance(String title) {
        NoButtonDialog instance = new NoButtonDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no null check, so the arguments must come from newInstance.
        Bundle args = getArguments();
        title = args.getString("TITLE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.no_button_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView.setText(title);

        return view;
    }
}
