/*
 * Process-wide holder for the registration and guest-auth responses, exposed as LiveData. The
 * guest-auth summary is the source for the lookups: action URLs, labels and animation settings are
 * read from its configuration on demand. Each lookup swallows failures and returns null, so
 * callers get null both before the summary arrives and for unknown keys.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;
import android.net.Uri;
import android.text.TextUtils;
import it.vodafone.my190.model.net.config.model.ActionsConfig;
import it.vodafone.my190.model.net.config.model.AnimationConfig;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.device.dto.RegistrationResponse;

public class ActionUrlStore {
    private static ActionUrlStore instance;
    private MutableLiveData<RegistrationResponse> detail = new MutableLiveData<>();
    private MutableLiveData<GuestAuthResponse> summary = new MutableLiveData<>();

    private ActionUrlStore() {
    }

    /**
     * The single instance is created on the first call and kept for the life of the process.
     */
    public static ActionUrlStore getInstance() {
        if (instance == null) {
            instance = new ActionUrlStore();
        }
        return instance;
    }

    /**
     * postValue hands the value to the main thread later, so a getActionValue call made right
     * after may still see the previous summary.
     */
    public void setSummary(GuestAuthResponse summary) {
        this.summary.postValue(summary);
    }

    public void setDetail(RegistrationResponse detail) {
        this.detail.postValue(detail);
    }

    public MutableLiveData<RegistrationResponse> getDetail() {
        return this.detail;
    }

    public MutableLiveData<GuestAuthResponse> getSummary() {
        return this.summary;
    }

    /**
     * Returns null when no URL is configured for the id, when it is empty, or when parsing throws.
     */
    public Uri getActionUri(String id) {
        String actionValue = getActionValue(id);
        Uri uri = null;
        try {
            if (!TextUtils.isEmpty(actionValue)) {
                uri = Uri.parse(actionValue);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Any null link in the chain from summary down to actions throws and ends in the catch,
     * returning null; a null mapKey also throws inside the switch. For example, "action_register"
     * yields actions.register.url, while an unrecognised key such as "foo" yields null.
     */
    public String getActionValue(String mapKey) {
        try {
            ActionsConfig sites = this.summary.getValue().getResult().getConfiguration().actions;
            switch (mapKey) {
                case "action_register":
                    return sites.register.url;
                case "last_invoice_action":
                    return sites.lastInvoice.url;
                case "virtualAssistant":
                    return sites.virtualAssistant.url;
                case "action_recover_account":
                    return sites.recoverAccount.url;
                case "action_unlock_account":
                    return sites.unlockAccount.url;
                case "action_diagnostica":
                    return sites.diagnostica.url;
                case "store_myvf_business":
                    return sites.storeMyvfBusiness.url;
                default:
                    break;
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same keys and the same null rules as getActionValue, but reads each action's label
     * instead of its url.
     */
    public String getActionLabel(String mapKey) {
        try {
            ActionsConfig sites = this.summary.getValue().getResult().getConfiguration().actions;
            switch (mapKey) {
                case "action_register":
                    return sites.register.label;
                case "last_invoice_action":
                    return sites.lastInvoice.label;
                case "virtualAssistant":
                    return sites.virtualAssistant.label;
                case "action_recover_account":
                    return sites.recoverAccount.label;
                case "action_unlock_account":
                    return sites.unlockAccount.label;
                case "action_diagnostica":
                    return sites.diagnostica.label;
                case "store_myvf_business":
                    return sites.storeMyvfBusiness.label;
                default:
                    break;
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null without logging when the summary or any link down to the animation settings is
     * missing.
     */
    public AnimationConfig getCurrentSettings() {
        try {
            return this.summary.getValue().getResult().getConfiguration().animation;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * setValue applies the nulls at once but must run on the main thread, unlike the posting
     * setters.
     */
    public void clear() {
        this.detail.setValue((RegistrationResponse) null);
        this.summary.setValue((GuestAuthResponse) null);
    }
}
