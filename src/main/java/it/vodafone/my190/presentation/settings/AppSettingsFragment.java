/*
 * Shows the app's consent settings as four switches (NetPerform, Sonda, anonymous Sonda,
 * fingerprint), each with a collapsible info panel, and sends every user toggle to
 * AppSettingsPresenter. The presenter stores the flag and calls back the AppSettingsView setters,
 * which set the switch. Cached booleans hold each consent's last known state: onCreateView reads
 * them from the presenter, onResume pushes them into the switches before attaching listeners, and
 * onPause detaches the listeners. A touch listener sets userTouched, so onCheckedChanged reacts
 * only to finger input. Turning a consent off needs confirmation, and changing the fingerprint
 * consent needs fingerprint authentication.
 */
package it.vodafone.my190.presentation.settings;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoza.netperform.NetPerformContext;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.base.PresenterFragment;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.fingerprint.AuthCallback;
import it.vodafone.my190.presentation.fingerprint.FingerprintDialog;
import it.vodafone.my190.presentation.util.LinkSpanHelper;
import it.vodafone.my190.presentation.view.MyVodafoneSwitch;
import it.vodafone.my190.ui.expandable.ExpandableView;

public class AppSettingsFragment extends PresenterFragment<AppSettingsPresenter> implements CompoundButton.OnCheckedChangeListener, AppSettingsView {
    private MyVodafoneSwitch netPerformSwitch;
    private MyVodafoneSwitch sondaSwitch;
    private MyVodafoneSwitch sondaAnonimaSwitch;
    private MyVodafoneSwitch fingerprintSwitch;
    private View fingerprintCard;
    private TextView fingerprintMessageText;
    /**
     * Cached consent states. They survive the listener detachment in onPause, and onResume writes
     * them back into the switches.
     */
    private boolean netPerformOn, sondaOn, sondaAnonimaOn, fingerprintOn;
    private ExpandableView expandableSondaTerms2;
    private ExpandableView expandableNetPerform;
    private ExpandableView expandableFingerprint;
    private ExpandableView expandableSondaTerms;

    /**
     * The presenter is built here, so it already exists when onCreateView asks it for the stored
     * consents.
     */
    public AppSettingsFragment() {
        this.presenter = new AppSettingsPresenter(this);
    }

    public static AppSettingsFragment newInstance() {
        return new AppSettingsFragment();
    }

    /**
     * True when NetPerformContext reports a remote disable or the session is not active. It is
     * read fresh on every call, so onResume and onCheckedChanged see the current state.
     */
    private static boolean isNetPerformDisabled() {
        return NetPerformContext.isDisabledRemotely() ||
                !SessionInfo.getInstance().isActive();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        netPerformSwitch = v.findViewById(R.id.netPerformSwitch);
        sondaSwitch = v.findViewById(R.id.sondaSwitch);
        sondaAnonimaSwitch = v.findViewById(R.id.sondaAnonimaSwitch);
        fingerprintSwitch = v.findViewById(R.id.fingerprintSwitch);
        fingerprintCard = v.findViewById(R.id.fingerprintCard);

        // No checked-change listener is attached yet, so the uncheck that setSwitchEnabled does on
        // a disabled NetPerform switch triggers no consent handling.
        setSwitchEnabled(netPerformSwitch, !isNetPerformDisabled());

        RelativeLayout netPerformLayout = v.findViewById(R.id.toAdd_net_perform);
        // All four info panels inflate the same layout and differ only in their text and
        // placeholder.
        expandableNetPerform = new ExpandableView(getActivity(), R.layout.app_settings_outside_expandable);
        setupExpandable(getActivity().getString(R.string.extra_netperform), expandableNetPerform, netPerformLayout);
        RelativeLayout personalOffersLayout = v.findViewById(R.id.toAdd_personal_offers);
        expandableSondaTerms = new ExpandableView(getActivity(), R.layout.app_settings_outside_expandable);
        setupExpandable(getActivity().getString(R.string.sonda_terms_extra), expandableSondaTerms, personalOffersLayout);
        RelativeLayout personalOffers2Layout = v.findViewById(R.id.toAdd_personal_offers2);
        expandableSondaTerms2 = new ExpandableView(getActivity(), R.layout.app_settings_outside_expandable);
        setupExpandable(getActivity().getString(R.string.sonda_terms_extra_2), expandableSondaTerms2, personalOffers2Layout);
        RelativeLayout fingerprintLayout = v.findViewById(R.id.toAdd_fingerprint);
        expandableFingerprint = new ExpandableView(getActivity(), R.layout.app_settings_outside_expandable);
        setupExpandable(getActivity().getString(R.string.fingerprint_consents_more_info), expandableFingerprint, fingerprintLayout);
        fingerprintMessageText = v.findViewById(R.id.fingerprint_consents_message_text);

        netPerformOn = presenter.isConsentEnabled(AppSettingsPresenter.ConsentType.NET_PERFORM);
        sondaOn = presenter.isConsentEnabled(AppSettingsPresenter.ConsentType.SONDA);
        // The anonymous consent counts as on only while Sonda is on. For example, stored SONDA
        // false with SONDA_ANONIMA true gives sondaAnonimaOn false.
        sondaAnonimaOn = presenter.isConsentEnabled(AppSettingsPresenter.ConsentType.SONDA_ANONIMA) && sondaOn;
        fingerprintOn = presenter.isConsentEnabled(AppSettingsPresenter.ConsentType.FINGERPRINT);
        // With Sonda off, the anonymous switch is made unclickable and dimmed, and
        // setSwitchEnabled also unchecks it.
        sondaAnonimaSwitch.setClickable(sondaOn);
        setSwitchEnabled(sondaAnonimaSwitch, sondaOn);
        return v;
    }

    /**
     * Sets up one info panel: "more info" title, animated icon, the shared expandableListener and
     * the given text in tv_description. It then adds the panel to the placeholder layout.
     */
    private void setupExpandable(String text, ExpandableView expandableView, ViewGroup viewGroupToAdd) {
        expandableView.setTitle(getActivity().getString(R.string.more_info));
        expandableView.setHasAnimatedIcon(true);
        expandableView.setExpandableViewListener(expandableListener);

        LinearLayout content = expandableView.findViewById(R.id.expandable_view_content_layout);
        TextView description = content.findViewById(R.id.tv_description);
        description.setText(text);

        viewGroupToAdd.addView(expandableView);
    }

    /**
     * Collapses whichever of the four panels is open, so the toggle listener can keep at most one
     * expanded.
     */
    private void collapseExpandables() {
        if (expandableNetPerform.isExpanded())
            expandableNetPerform.collapse();
        if (expandableSondaTerms.isExpanded())
            expandableSondaTerms.collapse();
        if (expandableSondaTerms2.isExpanded())
            expandableSondaTerms2.collapse();
        if (expandableFingerprint.isExpanded())
            expandableFingerprint.collapse();
    }

    // Set by a touch on a switch so that only user-initiated changes are handled.
    private boolean userTouched = false;

    @Override
    public void onResume() {
        super.onResume();
        // The switches are restored from the cached fields before this method attaches any
        // checked-change listener, so these setChecked calls never reach onCheckedChanged.
        netPerformSwitch.setChecked(netPerformOn);
        setSwitchEnabled(netPerformSwitch, !isNetPerformDisabled());
        sondaSwitch.setChecked(sondaOn);
        sondaAnonimaSwitch.setChecked(sondaAnonimaOn);

        netPerformSwitch.setOnTouchListener(touchListener);
        sondaSwitch.setOnTouchListener(touchListener);
        sondaAnonimaSwitch.setOnTouchListener(touchListener);
        fingerprintSwitch.setOnTouchListener(touchListener);

        netPerformSwitch.setOnCheckedChangeListener(this);
        sondaSwitch.setOnCheckedChangeListener(this);
        sondaAnonimaSwitch.setOnCheckedChangeListener(this);
        // The fingerprint switch is detached here and reattached only in the enabled branch below,
        // so a disabled or hidden fingerprint switch never starts authentication.
        fingerprintSwitch.setOnCheckedChangeListener(null);

        // The card is shown only when fingerprintCallback reports hardware support. The switch is
        // usable only if a fingerprint is enrolled and the feature is enabled.
        if (fingerprintCallback.isHardwareSupported()) {
            fingerprintCard.setVisibility(View.VISIBLE);
            if (fingerprintCallback.hasEnrolledFingerprint() && fingerprintCallback.isFingerprintEnabled()) {
                fingerprintSwitch.setEnabled(true);
                setSwitchEnabled(fingerprintSwitch, true);
                fingerprintSwitch.setChecked(fingerprintOn);
                fingerprintSwitch.setOnCheckedChangeListener(this);
                fingerprintMessageText.setText(R.string.fingerprint_consents_message_enabled);
            } else {
                // Otherwise the switch is disabled and unchecked, and the message becomes a link
                // drawn underlined in darkerGrey that opens settings through Utils.openSettings.
                fingerprintSwitch.setEnabled(false);
                fingerprintSwitch.setChecked(false);
                setSwitchEnabled(fingerprintSwitch, false);

                LinkSpanHelper linkSpanHelper = new LinkSpanHelper(getActivity());
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Utils.openSettings(getContext());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.darkerGrey));
                    }
                };

                linkSpanHelper.setLinkSpan(fingerprintMessageText, getString(R.string.fingerprint_consents_message_disabled), clickableSpan, false);
            }
        } else
            fingerprintCard.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are dropped while paused, so no checked change in that time is handled as a
        // consent change. onResume attaches them again.
        netPerformSwitch.setOnCheckedChangeListener(null);
        sondaSwitch.setOnCheckedChangeListener(null);
        sondaAnonimaSwitch.setOnCheckedChangeListener(null);
        fingerprintSwitch.setOnCheckedChangeListener(null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes not preceded by a touch are ignored, including the presenter's setChecked calls
        // through setSondaChecked and the like. The flag is cleared before anything else, so any
        // setChecked made during handling returns here too. Example: touching sondaSwitch off sets
        // the flag and this call clears it, so a later setSondaChecked(true) from a declined
        // dialog is ignored.
        if (!userTouched)
            return;

        userTouched = false;

        switch (buttonView.getId()) {
            case R.id.netPerformSwitch:
                // When NetPerform is unavailable, the touch is undone by flipping the switch back,
                // which is not handled because userTouched is now false, and an info dialog is
                // shown.
                if (isNetPerformDisabled()) {
                    netPerformSwitch.setChecked(!isChecked);
                    showNetPerformDisabledDialog();
                } else
                    onConsentToggled(isChecked, AppSettingsPresenter.ConsentType.NET_PERFORM, getString(R.string.popup_conferma_netperform_body), netPerformSwitch);
                break;
            case R.id.sondaSwitch:
                onConsentToggled(isChecked, AppSettingsPresenter.ConsentType.SONDA, getString(R.string.popup_conferma_sonda_body), sondaSwitch);
                break;
            case R.id.sondaAnonimaSwitch:
                // The anonymous consent is handled only while Sonda is checked. Otherwise nothing
                // is stored and the switch is left as is.
                if (sondaSwitch.isChecked())
                    onConsentToggled(isChecked, AppSettingsPresenter.ConsentType.SONDA_ANONIMA, getString(R.string.popup_conferma_sonda_body), sondaAnonimaSwitch);
                break;
            case R.id.fingerprintSwitch:
                if (getActivity() != null) {
                    // The fingerprintAuthCallback callbacks toggle fingerprintOn and do not read
                    // isChecked.
                    fingerprintCallback.showFingerprintDialog(fingerprintAuthCallback, isChecked);
                }
        }
    }

    // Turning a consent on applies it at once; turning it off asks for confirmation first.
    private void onConsentToggled(boolean isChecked, final AppSettingsPresenter.ConsentType consent, String dialogText, final MyVodafoneSwitch s) {
        // Switching Sonda on also unlocks the anonymous switch, which stays dimmed and unclickable
        // while Sonda is off.
        if (isChecked) {
            if (consent == AppSettingsPresenter.ConsentType.SONDA) {
                sondaAnonimaSwitch.setClickable(true);
                setSwitchEnabled(sondaAnonimaSwitch, true);
            }
            presenter.setConsent(consent, true);
        } else {
            // On the off path the cached state becomes false at once, before the user answers. The
            // dialog's presenter.setConsent then stores the final choice and resets the switch and
            // cache through the view setters.
            setConsentState(consent, isChecked);
            showConfirmDialog(dialogText, consent, s);
        }
    }

    /**
     * Info-only dialog with a single OK button; both button callbacks just dismiss it.
     */
    private void showNetPerformDisabledDialog() {
        BaseDialog dialog = DialogFactory.createDialogWithButton(getString(R.string.vodafone_netperform_alert_disabled_title),
                getString(R.string.vodafone_netperform_alert_disabled_text), "OK");
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "netperform_disabled");
    }

    /**
     * Yes/No confirmation for turning a consent off. The consent and its switch are captured for
     * the button callbacks.
     */
    private void showConfirmDialog(String confirmText, final AppSettingsPresenter.ConsentType consent, final MyVodafoneSwitch s) {
        final BaseDialog dialog = DialogFactory.createConfirmDialogUnchecked("Info", confirmText, "Si", "No");
        dialog.setListener(new BaseDialog.DialogButtonListener() {

            @Override
            public void onPositiveClick() {
                // Yes stores the consent as off. Turning Sonda off also stores the anonymous
                // consent as off, unchecks its switch and locks it.
                presenter.setConsent(consent, false);
                if (consent == AppSettingsPresenter.ConsentType.SONDA) {
                    presenter.setConsent(AppSettingsPresenter.ConsentType.SONDA_ANONIMA, false);
                    sondaAnonimaSwitch.setClickable(false);
                    if (sondaAnonimaSwitch.isChecked())
                        sondaAnonimaSwitch.setChecked(false);
                    setSwitchEnabled(sondaAnonimaSwitch, false);
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                // No stores the consent as on again. The presenter's view call rechecks the switch
                // and restores the cached field; for example, a declined NET_PERFORM opt-out ends
                // in setNetPerformChecked(true).
                presenter.setConsent(consent, true);
                s.setEnabled(true);
                dialog.dismiss();
            }
        });

        // The consent name is used as the dialog's fragment tag, for example "SONDA".
        dialog.show(getFragmentManager(), consent.name());
    }

    /**
     * Updates only the cached field for the consent; the switch and the stored flag are left
     * unchanged.
     */
    private void setConsentState(AppSettingsPresenter.ConsentType consent, boolean isChecked) {
        switch (consent) {
            case SONDA:
                sondaOn = isChecked;
                break;
            case SONDA_ANONIMA:
                sondaAnonimaOn = isChecked;
                break;
            case NET_PERFORM:
                netPerformOn = isChecked;
                break;
            case FINGERPRINT:
                fingerprintOn = isChecked;
                break;
        }
    }

    /**
     * Changes only how the switch looks: full opacity when enabled, half opacity and unchecked
     * when disabled. It never calls setEnabled or rechecks on re-enable, and clickability is set
     * separately.
     */
    private void setSwitchEnabled(MyVodafoneSwitch switchview, boolean enabledState) {
        if (enabledState) {
            switchview.setAlpha(1.f);
        } else {
            switchview.setChecked(false);
            switchview.setAlpha(0.5f);
        }
    }

    /**
     * Returns false so the switch still handles the touch itself. The listener only marks the next
     * checked change as made by the user.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userTouched = true;
            return false;
        }
    };

    @Override
    protected String getScreenTag() {
        return getString(R.string.app_settings_title);
    }

    @Override
    public String getPageName() {
        return "Biometrics";
    }

    @Override
    public String getSectionName() {
        return "Impostazioni:Biometrics";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_settings;
    }

    /**
     * The presenter calls this after storing Sonda. It sets the switch and keeps the cached field
     * in step, and with userTouched false the setChecked does not re-enter consent handling.
     */
    @Override
    public void setSondaChecked(boolean sondaChecked) {
        sondaSwitch.setChecked(sondaChecked);
        sondaOn = sondaChecked;
    }

    @Override
    public void setSondaAnonimaChecked(boolean sondaAnonimaChecked) {
        sondaAnonimaSwitch.setChecked(sondaAnonimaChecked);
        sondaAnonimaOn = sondaAnonimaChecked;
    }

    @Override
    public void setNetPerformChecked(boolean netPerformChecked) {
        netPerformSwitch.setChecked(netPerformChecked);
        netPerformOn = netPerformChecked;
    }

    /**
     * Unlike the other setters this leaves fingerprintOn alone, because the fingerprint callbacks
     * update that field themselves.
     */
    @Override
    public void setFingerprintChecked(boolean checked) {
        fingerprintSwitch.setChecked(checked);
    }

    // Pushes the stored fingerprint state back to the presenter, restoring the switch.
    private void applyFingerprintState() {
        // Any Throwable from the presenter is caught and discarded, so nothing reaches the abort
        // or failure callback that called this.
        try {
            if (fingerprintSwitch != null && presenter != null)
                presenter.setConsent(AppSettingsPresenter.ConsentType.FINGERPRINT, fingerprintOn);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Handles the fingerprint dialog's outcome. Abort restores the previous state, success flips
     * and stores it, and failure retries with a direct authentication before restoring.
     */
    private FingerprintDialog.DialogCallback fingerprintAuthCallback = new FingerprintDialog.DialogCallback() {
        @Override
        public void onAbort() {
            applyFingerprintState();
        }

        @Override
        public void onSuccess2() {
            // Flips rather than using the switch value. For example, fingerprintOn false plus a
            // successful scan stores true, and setFingerprintChecked(true) then checks the switch.
            fingerprintOn = !fingerprintOn;
            presenter.setConsent(AppSettingsPresenter.ConsentType.FINGERPRINT, fingerprintOn);
        }

        @Override
        public void onFailure2() {
            if (getActivity() != null) {
                // If startFingerprintAuth returns false the previous state is restored at once;
                // otherwise fingerprintCallback2 delivers the result later.
                if (!fingerprintCallback.startFingerprintAuth(fingerprintCallback2))
                    applyFingerprintState();
            }
        }
    };

    /**
     * Result of the second attempt. Success goes through the same onSuccess2, so both routes flip
     * the state the same way.
     */
    private AuthCallback fingerprintCallback2 = new AuthCallback() {
        @Override
        public void onSuccess() {
            fingerprintAuthCallback.onSuccess2();
        }

        @Override
        public void onFailure() {
            applyFingerprintState();
        }
    };

    private ExpandableView.ExpandableViewListener expandableListener = new ExpandableView.ExpandableViewListener() {
        @Override
        public void onToggleRequested(ExpandableView expandableView, boolean shouldExpand) {
            // Every open panel collapses first and then the requested one expands, so at most one
            // panel is open at a time.
            collapseExpandables();
            if (shouldExpand)
                expandableView.expand();
            else
                expandableView.collapse();
        }

        @Override
        public void onExpanded(ExpandableView expandableView) {
            // The title shows the close label while open and goes back to "more info" when
            // collapsed.
            expandableView.setTitle(expandableView.getContext().getString(R.string.va_dialog_btn_close));
        }

        @Override
        public void onCollapsed(ExpandableView expandableView) {
            expandableView.setTitle(expandableView.getContext().getString(R.string.more_info));
        }
    };
}
