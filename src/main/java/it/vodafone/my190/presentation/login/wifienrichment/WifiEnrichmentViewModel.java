package it.vodafone.my190.presentation.login.wifienrichment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import it.vodafone.my190.model.preferences.ConfigPreferences;

/**
 * The texts are read once from the stored configuration response when the view model is built, and
 * nothing here reloads them.
 */
public class WifiEnrichmentViewModel extends ViewModel {

    public MutableLiveData<String> mainTitle = new MutableLiveData<>();;
    public MutableLiveData<String> section1Text = new MutableLiveData<>();;
    public MutableLiveData<String> section2Text = new MutableLiveData<>();;
    public MutableLiveData<String> actionButtonLabel = new MutableLiveData<>();;
    public MutableLiveData<String> loginButtonLabel = new MutableLiveData<>();;
    public MutableLiveData<String> registerButtonLabel = new MutableLiveData<>();;

    public WifiEnrichmentViewModel() {
        super();
        loadWifiEnrichmentData();
    }

    private void loadWifiEnrichmentData() {
        // A configuration response must already be stored, because a null one throws here. A null
        // wifiEnrichmentData block is allowed and leaves every field without a value.
        WifiEnrichmentData mWifiEnrichmentData = ConfigPreferences.getInstance().getConfigurationResponse().wifiEnrichmentData;

        if (mWifiEnrichmentData != null) {
            // Blank texts are skipped, so the matching LiveData holds no value instead of an empty
            // string.
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getMainTitle())) {
                mainTitle.b(mWifiEnrichmentData.getMainTitle());
            }

            if (!TextUtils.isEmpty(mWifiEnrichmentData.getSection1Text())) {
                section1Text.b(mWifiEnrichmentData.getSection1Text());
            }
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getSection2Text())) {
                section2Text.b(mWifiEnrichmentData.getSection2Text());
            }

            if (!TextUtils.isEmpty(mWifiEnrichmentData.getActionButtonLabel())) {
                actionButtonLabel.b(mWifiEnrichmentData.getActionButtonLabel());
            }
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getLoginButtonLabel())) {
                loginButtonLabel.b(mWifiEnrichmentData.getLoginButtonLabel());
            }
            if (!TextUtils.isEmpty(mWifiEnrichmentData.getRegisterButtonLabel())) {
                registerButtonLabel.b(mWifiEnrichmentData.getRegisterButtonLabel());
            }
        }
    }
}
