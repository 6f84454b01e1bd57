/*
 * Exposes the login-screen texts from WelcomeStore to the business page layout and turns its
 * clicks into events. Each label is a separate map over WelcomeStore's status LiveData. Each map
 * yields its field when it is non-empty and null otherwise, so missing text shows as null rather
 * than as an empty string. Only the store URL has a fallback: the static "store_myvf_business"
 * value from ActionUrlStore. The click handlers fire one of three events that BusinessFragment
 * observes.
 */
package it.vodafone.my190.presentation.login.business;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;

import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.loginscreen.model.LoginScreenContent;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.WelcomeStore;

public class BusinessPageViewModel extends ViewModel {

    /**
     * Raw status data, kept alongside the derived labels.
     */
    public LiveData<LoginScreenContent> businessInfo;
    public LiveData<String> nameLabel;
    public LiveData<String> descriptionText;
    public LiveData<String> storeUrl;
    public LiveData<String> firstLinkLabel;
    public LiveData<String> secondLinkLabel;
    public LiveData<String> actionLabel;
    /* Bound by the business page layout: the same LiveData as the labels above. */
    public LiveData<String> title;
    public LiveData<String> subtitle;
    public LiveData<String> description;
    public LiveData<String> action;
    public LiveData<String> content;
    public SingleLiveEvent<Void> downloadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> continueEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> registerEvent = new SingleLiveEvent<>();

    public BusinessPageViewModel() {
        loadBusinessData();
    }

    /**
     * The constructor calls this. Calling it again assigns new LiveData objects to every field, so
     * observers or bindings attached to the old objects keep watching those.
     */
    public void loadBusinessData() {
        businessInfo = WelcomeStore.getInstance().getStatusData();
        // Transformations.map runs the function only while the result has an active observer, and
        // it runs again for each new status value.
        nameLabel = Transformations.map(WelcomeStore.getInstance().getStatusData(), new kotlin.jvm.functions.Function1<LoginScreenContent, String>() {
            @Override
            public String invoke(LoginScreenContent loginScreenContent) {
                if (loginScreenContent != null && !TextUtils.isEmpty(loginScreenContent.getNameLabel())) {
                    return loginScreenContent.getNameLabel();
                }
                return null;
            }
        });
        descriptionText =
                Transformations.map(WelcomeStore.getInstance().getStatusData(), new kotlin.jvm.functions.Function1<LoginScreenContent, String>() {
                    @Override
                    public String invoke(LoginScreenContent loginScreenContent) {
                        if (loginScreenContent != null && !TextUtils.isEmpty(loginScreenContent.getDescriptionText())) {
                            return loginScreenContent.getDescriptionText();
                        }
                        return null;
                    }
                });
        storeUrl = Transformations.map(WelcomeStore.getInstance().getStatusData(), new kotlin.jvm.functions.Function1<LoginScreenContent, String>() {
            @Override
            public String invoke(LoginScreenContent loginScreenContent) {
                // Example: content whose storeUrl is "" takes the else branch and returns the
                // ActionUrlStore value; if that value is empty too, the result is null.
                if (loginScreenContent != null && !TextUtils.isEmpty(loginScreenContent.getStoreUrl())) {
                    return loginScreenContent.getStoreUrl();
                } else {
                    String storeUrlStatic = ActionUrlStore.getInstance().getActionValue("store_myvf_business");
                    if (!TextUtils.isEmpty(storeUrlStatic)) return storeUrlStatic;
                }
                return null;
            }
        });
        firstLinkLabel = Transformations.map(WelcomeStore.getInstance().getStatusData(), new kotlin.jvm.functions.Function1<LoginScreenContent, String>() {
            @Override
            public String invoke(LoginScreenContent loginScreenContent) {
                if (loginScreenContent != null && !TextUtils.isEmpty(loginScreenContent.getFirstLinkLabel())) {
                    return loginScreenContent.getFirstLinkLabel();
                }
                return null;
            }
        });
        secondLinkLabel = Transformations.map(WelcomeStore.getInstance().getStatusData(), new kotlin.jvm.functions.Function1<LoginScreenContent, String>() {
            @Override
            public String invoke(LoginScreenContent loginScreenContent) {
                if (loginScreenContent != null && !TextUtils.isEmpty(loginScreenContent.getSecondLinkLabel())) {
                    return loginScreenContent.getSecondLinkLabel();
                }
                return null;
            }
        });
        // This label also sets the fragment title, through BusinessFragment.onResume.
        actionLabel = Transformations.map(WelcomeStore.getInstance().getStatusData(), new kotlin.jvm.functions.Function1<LoginScreenContent, String>() {
            @Override
            public String invoke(LoginScreenContent loginScreenContent) {
                if (loginScreenContent != null && !TextUtils.isEmpty(loginScreenContent.getActionLabel())) {
                    return loginScreenContent.getActionLabel();
                }
                return null;
            }
        });

        // The layout's names for the same texts.
        title = nameLabel;
        // These aliases must come after the maps above; assigned any earlier, they would copy
        // null.
        subtitle = firstLinkLabel;
        description = descriptionText;
        action = actionLabel;
        content = secondLinkLabel;
    }

    /**
     * Fires the event that BusinessFragment answers by opening the store link.
     */
    public void triggerDownload() {
        downloadEvent.call();
    }

    public void triggerContinue() {
        continueEvent.call();
    }

    /**
     * Fires the event that BusinessFragment answers by opening the registration link.
     */
    public void triggerRegister() {
        registerEvent.call();
    }

    /*
     * Click handlers bound by the business page layout (BusinessPageBinding): the action button
     * downloads the business app, the first link continues, the second registers.
     */

    public void onActionClicked() {
        // Holds no logic of its own; the mapping from button to event is fixed here.
        triggerDownload();
    }

    public void onPrimaryClicked() {
        triggerContinue();
    }

    public void onSecondaryClicked() {
        triggerRegister();
    }
}
