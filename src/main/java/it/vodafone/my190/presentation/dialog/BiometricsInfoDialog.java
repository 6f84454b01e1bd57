/*
 * Shows a biometrics information dialog whose texts, buttons and click results depend on one
 * boolean passed in through the fragment arguments. newInstance stores the flag, onCreate reads it
 * back, and onCreateView fills the layout using views inherited from BaseDialog. It then wires the
 * buttons to BaseDialog's listener and records a screen view for analytics.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingContext;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.util.LinkSpanHelper;

public class BiometricsInfoDialog extends BaseDialog {

    private TextView descriptionView;
    private TextView cancelButton;
    private boolean fingerprintEnabled;

    /**
     * The flag travels in the arguments under the key "FingerprintInfoDialogFragment", so it
     * survives re-creation of the fragment. onCreate must read it back with that same key.
     */
    public static BiometricsInfoDialog newInstance(boolean fingerprintEnabled) {
        Bundle args = new Bundle();

        args.putBoolean("FingerprintInfoDialogFragment", fingerprintEnabled);

        BiometricsInfoDialog instance = new BiometricsInfoDialog();
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment instance across configuration changes, so fingerprintEnabled and the
        // wired listeners stay in place.
        setRetainInstance(true);

        Bundle argz = getArguments();
        // With no arguments the flag keeps its default false, which selects the disabled branch in
        // onCreateView.
        if (argz != null) {
            fingerprintEnabled = argz.getBoolean("FingerprintInfoDialogFragment");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_biometrics_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, since the lookups below search the view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        titleView.setText(R.string.fingerprint_info_dialog_title);
        messageView.setText(R.string.fingerprint_info_dialog_message);
        descriptionView = view.findViewById(R.id.fingerprint_description);
        cancelButton = view.findViewById(R.id.dialog_cancel_button);

        // Enabled case with two buttons: OK reports a positive click but leaves dismissing to the
        // listener, while cancel reports a negative click and then dismisses.
        if (fingerprintEnabled) {
            descriptionView.setText(R.string.fingerprint_info_dialog_description_enabled);
            cancelButton.setText(R.string.fingerprint_info_dialog_ignore);
            okButton.setText(R.string.fingerprint_info_dialog_confirm);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNegativeClick();
                    }
                    dismiss();
                }
            });
        } else {
            // The disabled description carries a link that calls Utils.open.
            new LinkSpanHelper(getActivity())
                .setLinkSpan(descriptionView, getString(R.string.fingerprint_info_dialog_description_disabled), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Utils.open(BiometricsInfoDialog.this.getContext());
                    }
                }, false);
            // Disabled case: OK is hidden and the cancel button, relabelled as OK, reports a
            // positive click and closes the dialog. So the listener gets onPositiveClick in both
            // branches.
            okButton.setVisibility(View.GONE);
            cancelButton.setText(R.string.default_dialog_ok_btn);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                    dismiss();
                }
            });
        }

        // Without a current tracking context nothing is tracked.
        TrackingContext trackingContext = AnalyticsTracker.getInstance().getCurrentContext();
        if (trackingContext != null) {
            String section = trackingContext.section;

            // For example, section "Settings" with the flag true joins "Settings" and
            // "TouchId:Attiva"; a false flag joins "Settings" and "TouchId:Registra" instead.
            String toolName = TrackingPaths.ToolNameBuilder.joinPath(
                section,
                fingerprintEnabled ? "TouchId:Attiva" : "TouchId:Registra"
            );

            // The tool name is built even for an empty section, but the screen is only tracked
            // when the section has text.
            if (!TextUtils.isEmpty(section)) {
                AnalyticsTracker.getInstance().trackScreen(section, toolName);
            }
        }

        return view;
    }

}
