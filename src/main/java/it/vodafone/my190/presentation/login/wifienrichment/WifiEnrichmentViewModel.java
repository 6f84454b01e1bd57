/*
 * Holds the Wi-Fi enrichment texts for the layouts as LiveData. The constructor copies each
 * non-empty text from the configuration's WifiEnrichmentData into its LiveData. Missing or empty
 * texts leave that LiveData without a value. Alias fields expose the same objects under the names
 * the layouts use, and the separator label comes from app resources.
 */
package it.vodafone.my190.presentation.login.wifienrichment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;

import it.vodafone.my190.model.preferences.ConfigPreferences;

public class WifiEnrichmentViewModel extends ViewModel {

    /**
     * Field initializers run in textual order, so these must stay above the aliases that refer to
     * them; moved below, the aliases would be null.
     */
    public MutableLiveData<String> mainTitle = new MutableLiveData<>();;
    public MutableLiveData<String> section1Text = new MutableLiveData<>();;
    public MutableLiveData<String> section2Text = new MutableLiveData<>();;
    public MutableLiveData<String> actionButtonLabel = new MutableLiveData<>();;
    public MutableLiveData<String> loginButtonLabel = new MutableLiveData<>();;
    public MutableLiveData<String> registerButtonLabel = new MutableLiveData<>();;

    /* Names used by the wifi-enrichment layouts for the same texts. */

    /** The same LiveData as mainTitle. */
    public final MutableLiveData<String> title = mainTitle;
    /** The same LiveData as section1Text (the wifi explanation). */
    public final MutableLiveData<String> wifiLabel = section1Text;
    /** The same LiveData as section2Text (further information). */
    public final MutableLiveData<String> infos = section2Text;
    /** The same LiveData as loginButtonLabel (log in with username). */
    public final MutableLiveData<String> usernameLabel = loginButtonLabel;
    /** The same LiveData as registerButtonLabel. */
    public final MutableLiveData<String> registerLabel = registerButtonLabel;
    /** The separator between the two ways in ("oppure"). */
    public final MutableLiveData<String> orLabel = new MutableLiveData<>(
            it.vodafone.my190.application.MyVodafoneApplication.getAppContext().getString(it.vodafone.my190.R.string.q_or_label));

    /**
     * All field initializers, including the aliases and orLabel, have run before this call, so
     * loading fills objects the aliases already share.
     */
    public WifiEnrichmentViewModel() {
        super();
        loadWifiEnrichmentData();
    }

    private void loadWifiEnrichmentData() {
        // Read once at construction; later changes to the stored configuration do not reach this
        // instance.
        WifiEnrichmentData mWifiEnrichmentData = ConfigPreferences.getInstance().getConfigurationResponse().wifiEnrichmentData;

        // With no enrichment data, every LiveData stays unset.
        if (mWifiEnrichmentData != null) {
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getMainTitle())) {
                // setValue requires the main thread; the view model is built from the fragment's
                // onCreate.
                mainTitle.setValue(mWifiEnrichmentData.getMainTitle());
            }

            if (!TextUtils.isEmpty(mWifiEnrichmentData.getSection1Text())) {
                section1Text.setValue(mWifiEnrichmentData.getSection1Text());
            }
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getSection2Text())) {
                section2Text.setValue(mWifiEnrichmentData.getSection2Text());
            }

            if (!TextUtils.isEmpty(mWifiEnrichmentData.getActionButtonLabel())) {
                actionButtonLabel.setValue(mWifiEnrichmentData.getActionButtonLabel());
            }
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getLoginButtonLabel())) {
                loginButtonLabel.setValue(mWifiEnrichmentData.getLoginButtonLabel());
            }
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getRegisterButtonLabel())) {
                registerButtonLabel.setValue(mWifiEnrichmentData.getRegisterButtonLabel());
            }
        }
    }
}
