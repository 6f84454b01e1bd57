/*
 * Shows a full-screen, cancelable dialog whose body is a web fragment for a URL passed in through
 * arguments, with a header icon from an injected AvatarSource. newInstance stores the URL,
 * onCreate injects dependencies and reads the URL back, and onCreateView builds the view, mounts
 * the web fragment and starts listening for icon changes. The listener is removed again in
 * onDestroyView, so icon updates reach the view only while it exists.
 */
package it.vodafone.my190.ui.cortana;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.domain.u.AvatarSource;

import javax.inject.Inject;

public class CortanaDialog extends DialogFragment {

    private static final String ARG_URL = "ARG_URL";

    private ImageView iconView;
    @Inject
    AvatarSource iconProvider;

    //data
    private String url;

    /**
     * Refreshes the header icon whenever the AvatarSource reports a property change. The null
     * check covers a change that arrives before onCreateView has found the icon view.
     */
    private Observable.OnPropertyChangedCallback iconChangeListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int i) {
            if (iconView != null) {
                iconView.setImageDrawable(iconProvider.getDrawable());
            }
        }
    };

    public CortanaDialog() {
    }

    /**
     * The URL goes into the arguments bundle, so it stays in the fragment's saved state and
     * survives recreation through the no-argument constructor.
     */
    public static CortanaDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        CortanaDialog dialog = new CortanaDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen first because iconProvider is set here and onCreateView uses it.
        ComponentHolder.getInstance().inject(this);
        setStyle(STYLE_NO_TITLE, R.style.MyVodafoneTheme_TobiDialog);
        setCancelable(true);
        //read arguments
        Bundle args = getArguments();
        if (args != null) {
            // A missing URL argument becomes an empty string, and url stays null when there are no
            // arguments at all.
            url = args.getString(ARG_URL, "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tobi_cortana, container, false);
        view.findViewById(R.id.close).setOnClickListener(closeClickListener);
        iconView = (ImageView)view.findViewById(R.id.icon);
        iconView.setImageDrawable(iconProvider.getDrawable());

        // The web fragment is added through the child fragment manager, so its lifecycle is bound
        // to this dialog.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.body, CortanaWebFragment.newInstance(url))
                .commit();

        iconProvider.addListener(iconChangeListener);
        
        return view;    
    }

    @Override
    public void onDestroyView() {
        iconProvider.removeListener(iconChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.envinronmetSelectorAnimation);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog =getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // make the window match the estate
            if (window != null) {
                // Sizing happens in onStart, once the dialog has a window. MATCH_PARENT on both
                // axes makes the dialog fill the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    // Views and listeners
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
}
