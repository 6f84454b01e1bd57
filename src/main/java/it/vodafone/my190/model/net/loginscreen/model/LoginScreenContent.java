/*
 * Login screen texts parsed by Gson, each exposed through a plain getter and, for the business
 * login page, a second getter over the same field: getNameLabel returns mainTitle,
 * getDescriptionText section1, getActionLabel androidActionButton, and the two link getters the
 * login and register button labels. Only section2 and storeUrl have a single getter.
 */
package it.vodafone.my190.model.net.loginscreen.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class LoginScreenContent extends BaseResponse {

    @SerializedName("mainTitle")
    private String mainTitle;

    @SerializedName("section1")
    private String section1;

    @SerializedName("section2")
    private String section2;

    @SerializedName("androidActionButton")
    private String androidActionButton;

    @SerializedName("loginButtonLabel")
    private String loginButtonLabel;

    @SerializedName("registerButtonLabel")
    private String registerButtonLabel;

    /**
     * Each getter returns the parsed string as is, null when its key is missing.
     */
    public String getMainTitle() {
        return mainTitle;
    }

    public String getSection1() {
        return section1;
    }

    public String getSection2() {
        return section2;
    }

    public String getAndroidActionButton() {
        return androidActionButton;
    }

    public String getLoginButtonLabel() {
        return loginButtonLabel;
    }

    public String getRegisterButtonLabel() {
        return registerButtonLabel;
    }
    /** Link to the business app in the store; null when absent (the static store URL is used). */
    @SerializedName("storeUrl")
    private String storeUrl;

    /*
     * Names used by the business login page for the same texts.
     */

    public String getNameLabel() {
        return mainTitle;
    }

    public String getDescriptionText() {
        return section1;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getFirstLinkLabel() {
        return loginButtonLabel;
    }

    public String getSecondLinkLabel() {
        return registerButtonLabel;
    }

    public String getActionLabel() {
        return androidActionButton;
    }
}
