/*
 * Drives the app's launch sequence. It reads and writes launch state in AppPreferences and issues
 * device, configuration, welcome and business-page requests through ApiClient. Each outcome goes
 * into a singleton store (ActionUrlStore, WelcomeStore or AlertListStore) rather than being
 * returned. loadStartData fires a guest-auth call and a configuration call in parallel; their
 * successes meet in checkStartFlowDone, which publishes a combined summary once both halves are
 * held, while a failure in either publishes a summary built by postResult. Synchronous methods
 * such as needsLogin and hasVersionChanged compare the stored installation id and app version with
 * the running build.
 */
package it.vodafone.my190.model.launch;

import android.text.TextUtils;

import com.lorvozo.util.VersionUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.ObservableCall;
import it.vodafone.my190.model.net.loginscreen.model.LoginScreenApi;
import it.vodafone.my190.model.net.loginscreen.model.LoginScreenContent;
import it.vodafone.my190.model.net.config.model.ConfigResponse;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomeApi;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomeResponse;
import it.vodafone.my190.model.net.device.DeviceApi;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.device.dto.RegistrationResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.model.preferences.ConfigPreferences;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.AlertListStore;
import it.vodafone.my190.store.WelcomeStore;

import java.util.Map;

import okhttp3.Headers;
import io.reactivex.disposables.Disposable;

public class LaunchController implements LaunchContract {

    /**
     * Receives the guest auth token and session id in loadStartData; this class only writes to it.
     */
    private final DeviceHeaderInterceptor storage;
    private final ApiClient serviceFactory;
    private final AppViewModel navigator = AppViewModel.getInstance();
    /**
     * Guest-auth success held until the configuration also succeeds; checkStartFlowDone consumes
     * this and pendingProfile together and resets both to null.
     */
    private GuestAuthResponse pendingSession;
    private ConfigResponse pendingProfile = null;

    public LaunchController(ApiClient apiClient, DeviceHeaderInterceptor headerInterceptor) {
        this.serviceFactory = apiClient;
        this.storage = headerInterceptor;
    }

    @Override
    public void clearToken() {
        AppPreferences.getInstance().setInstallationId("");
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        AppPreferences.getInstance().setPermissionsV990Granted(loggedIn);
    }

    @Override
    public void setTermsAccepted(boolean accepted) {
        AppPreferences.getInstance().setFromWelcome(accepted);
    }


    @Override
    public boolean isNotLoggedIn() {
        return !AppPreferences.getInstance().hasInstallationId();
    }

    @Override
    public void initFirstLaunch() {
        // Wi-Fi enrichment is switched on at every launch, whereas the three measurement settings
        // get their defaults only while no installation id is stored; TextUtils.isEmpty treats
        // null and an empty string alike.
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setWifiEnrichmentEnabled(true);
        if (TextUtils.isEmpty(prefs.getInstallationId())) {
            prefs.setNetPerformEnabled(true);
            prefs.setSondaSettingsEnabled(true);
            prefs.setSondaAnonymous(true);
        }
    }

    @Override
    public boolean needsLogin() {
        // Login is needed on a fresh install, with no installation id, or after an app update as
        // decided by hasVersionChanged.
        return !AppPreferences.getInstance().hasInstallationId() || hasVersionChanged();
    }

    @Override
    public boolean hasVersionChanged() {
        // A stored version of zero or less counts as unchanged, so a first launch is not treated
        // as an update: stored 0 and current 120 gives false, stored 118 and current 120 gives
        // true.
        int storedVersion = AppPreferences.getInstance().getAppVersion();
        int currentVersion = VersionUtils.getVersionCode((MyVodafoneApplication.getContext()));
        return (storedVersion > 0) && (storedVersion != currentVersion);
    }

    @Override
    public void saveLaunchData() {
        AppPreferences.getInstance().setSondaSettingsEnabled(true);
        AppPreferences.getInstance().setSondaAnonymous(true);
        // The timestamp value is checked for null before it is unboxed, so the terms acceptance
        // time is saved only once WelcomeStore holds a timestamp.
        if (WelcomeStore.getInstance().getTimestamp().getValue() != null)
            AppPreferences.getInstance().setTermsAndCondition(WelcomeStore.getInstance().getTimestamp().getValue().longValue());
    }

    @Override
    public void startSession() {
        DeviceApi call = serviceFactory.create(DeviceApi.class);
        // The map is captured so that the exact parameters sent are the ones recorded as the last
        // device update request on success.
        final Map<String, Object> deviceParams = Utils.getDeviceParams();
        serviceFactory.request(call.registerDevice(deviceParams)).enqueue(new ApiCallback<RegistrationResponse>() {
            @Override
            public void onSuccessResponse(final RegistrationResponse detail, Headers headers) {
                // On success the client's logout is called before the registration detail is
                // published, and then the sent parameters are remembered.
                serviceFactory.logout();
                ActionUrlStore.getInstance().setDetail(detail);
                AppPreferences.getInstance().setLastDeviceUpdateRequest(deviceParams);
            }

            @Override
            public void onFailedResponse(final RegistrationResponse detail, Headers headers) {
                // Failed responses get their parsed API error attached, so observers of
                // ActionUrlStore read the reason from the same detail object.
                detail.setError(ApiClient.parseApiError(detail));
                ActionUrlStore.getInstance().setDetail(detail);
            }

            @Override
            public void onSubscribe(Disposable subscription) {
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error has no response, so a placeholder detail marked with httpCode
                // -1 is published and observers still receive a result.
                RegistrationResponse detail = new RegistrationResponse();
                detail.setHttpCode(-1);
                ActionUrlStore.getInstance().setDetail(detail);
            }
        });
    }

    @Override
    public void saveAppVersion() {
        AppPreferences.getInstance().setAppVersion(VersionUtils.getVersionCode(MyVodafoneApplication.getContext()));
    }

    @Override
    public void loadStartData() {
        DeviceApi call = serviceFactory.create(DeviceApi.class);
        // Both calls are built first and then enqueued without waiting on each other, so their
        // callbacks can arrive in either order.
        ObservableCall<GuestAuthResponse> guestAuthCall = serviceFactory.request(call.createGuestAuth());
        ObservableCall<ConfigResponse> configCall = serviceFactory.request(call.getConfigurations());
        guestAuthCall.enqueue(new ApiCallback<GuestAuthResponse>() {
            @Override
            public void onSuccessResponse(GuestAuthResponse object, Headers headers) {
                String authToken = object.getToken();
                // The session id comes from the X-Bwb-SessionId response header, not the body; the
                // same value goes to the interceptor and to SessionInfo, alongside the token.
                String sessionId = headers.get("X-Bwb-SessionId");
                storage.setAuthToken(authToken);
                storage.setSessionId(sessionId);
                SessionInfo.getInstance().setPhone(sessionId);
                SessionInfo.getInstance().setToken(authToken);
                pendingSession = object;
                // Stores this half and tries to publish; nothing is published yet if the
                // configuration has not arrived.
                checkStartFlowDone();
            }

            @Override
            public void onFailedResponse(GuestAuthResponse object, Headers headers) {
                // Code 0 marks a server-side failure and -1 a transport error; either way a failed
                // summary is published instead of the combined one.
                postResult(0, object);
            }

            @Override
            public void onError(Throwable throwable) {
                postResult(-1, null);
            }
        });

        configCall.enqueue(new ApiCallback<ConfigResponse>() {

            @Override
            public void onSuccessResponse(ConfigResponse object, Headers headers) {
                pendingProfile = object;
                // Validation rules come from the response when present, otherwise from those saved
                // in ConfigPreferences, so AlertListStore is filled on success and on failure
                // alike.
                if (object != null && object.getResult() != null && object.getResult().validations != null)
                    AlertListStore.getInstance().setData(object.getResult().validations.rules);
                else
                    AlertListStore.getInstance().setData(ConfigPreferences.getInstance().getOptValidations());
                checkStartFlowDone();
            }

            @Override
            public void onFailedResponse(ConfigResponse object, Headers headers) {
                if (object != null && object.getResult() != null && object.getResult().validations != null)
                    AlertListStore.getInstance().setData(object.getResult().validations.rules);
                else
                    AlertListStore.getInstance().setData(ConfigPreferences.getInstance().getOptValidations());
                postResult(0, object);
            }

            @Override
            public void onError(Throwable throwable) {
                postResult(-1, null);
            }
        });
    }

    // Publishes the start result once both the guest session and the configuration have arrived
    private synchronized void checkStartFlowDone() {
        // Synchronized because the two success callbacks may call in concurrently; the null checks
        // make the publish happen once per completed pair.
        Logger2.info("VVV", "checkStartFlowDone: ");
        if (pendingSession != null && pendingProfile != null) {
            Logger2.info("VVV", "checkStartFlowDone: true");
            // The configuration is attached to the guest-auth response so that one summary object
            // carries both; the msisdn is saved only when the result includes a user.
            pendingSession.setSession(pendingProfile);
            if (pendingProfile.getResult() != null && pendingProfile.getResult().user != null) {
                AppPreferences.getInstance().setMsisdn(pendingProfile.getResult().user.msisdn);
            }
            ActionUrlStore.getInstance().setSummary(pendingSession);
            // Clearing both fields lets a later loadStartData run start from an empty pair.
            pendingSession = null;
            pendingProfile = null;
        }
    }

    /**
     * Builds a fresh GuestAuthResponse carrying only the code and the domain error converted from
     * the response (null for transport errors). It publishes this to the same summary slot that
     * checkStartFlowDone fills on success.
     */
    private void postResult(int code, BaseResponse response) {
        GuestAuthResponse payload = new GuestAuthResponse();
        payload.setHttpCode(code);
        payload.setError(ApiClient.toDomainError(response));
        ActionUrlStore.getInstance().setSummary(payload);
    }

    @Override
    public void checkAppVersionChange() {
        int currentVersion = VersionUtils.getVersionCode(MyVodafoneApplication.getContext());
        // When the running version code differs from the tracking version, the new version is
        // recorded and the listed flags are reset to false, so this takes effect once per new
        // build; saveTutorialFlags sets some of them back to true.
        if (currentVersion != AppPreferences.getInstance().getTrackingVersion()) {
            AppPreferences.getInstance().setTrackingVersion(currentVersion);
            AppPreferences.getInstance().setFlagEnabled("Benvenuto", false);
            AppPreferences.getInstance().setFlagEnabled("Impostazioni:Termini e Condizioni", false);
            AppPreferences.getInstance().setFlagEnabled("Impostazioni", false);
            AppPreferences.getInstance().setFlagEnabled("Impostazioni:Permessi", false);
            AppPreferences.getInstance().setFlagEnabled("Disattiva Wifi", false);
            AppPreferences.getInstance().setFlagEnabled("Impostazioni:Permessi", false);
            AppPreferences.getInstance().setFlagEnabled("Splash", false);
        }
    }

    @Override
    public void saveTutorialFlags() {
        AppPreferences.getInstance().setFlagEnabled("Impostazioni:Permessi", true);
        AppPreferences.getInstance().setFlagEnabled("Impostazioni", true);
        AppPreferences.getInstance().setFlagEnabled("Impostazioni:Permessi", true);
        AppPreferences.getInstance().setFlagEnabled("Impostazioni:Termini e Condizioni", true);
    }

    @Override
    public void updateProfile(final Map<String, Object> params, final Map<String, Object> extra) {
        DeviceApi apiCall = serviceFactory.create(DeviceApi.class);
        // The device is updated under the stored installation id. Only on success is extra, not
        // params, recorded as the last device update request; failures and errors are ignored.
        serviceFactory.request(apiCall.updateDevice(AppPreferences.getInstance().getInstallationId(), params)).enqueue(new ApiCallback<RegistrationResponse>() {
            @Override
            public void onSuccessResponse(RegistrationResponse object, Headers headers) {
                AppPreferences.getInstance().setLastDeviceUpdateRequest(extra);
            }

            @Override
            public void onSubscribe(Disposable subscription) {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onFailedResponse(RegistrationResponse object, Headers headers) {
            }
        });
    }

    @Override
    public void loadWelcomePage() {
        WelcomeApi api = serviceFactory.create(WelcomeApi.class);
        // The version name's dots become dashes in the file name, e.g. version 5.2.1 requests
        // welcome-page.prehp.5-2-1.json.
        String url = "https://portal.example:443/" +
                "content/portal/pages/pre-hp/welcome/welcome-page.prehp.${versionNumber}.json".replace("${versionNumber}", VersionUtils.getVersionName(MyVodafoneApplication.getContext(), true).replace(".", "-"));
        serviceFactory.request(api.fetchWelcome(url)).enqueue(new ApiCallback<WelcomeResponse>() {
            @Override
            public void onSuccessResponse(WelcomeResponse object, Headers headers) {
                Logger2.debug("getWelcomePage()", "onApplicationSuccess");
                WelcomeStore.getInstance().setWelcomeData(object);
                // Only a successful load moves the flow on to the terms and conditions step.
                navigator.setFlowStep(AppViewModel.FlowStep.SHOW_TERMS_CONDITIONS);
            }

            @Override
            public void onFailedResponse(WelcomeResponse object, Headers headers) {
                Logger2.debug("getWelcomePage()", "onApplicationError");
                WelcomeStore.getInstance().setWelcomeData(object);
                // Failures also go through postResult, so the welcome error reaches
                // ActionUrlStore's summary as well as WelcomeStore.
                postResult(0, object);
            }

            @Override
            public void onError(Throwable throwable) {
                Logger2.debug("getWelcomePage()", "onError - message = " + throwable.getMessage());
                // Transport errors become a WelcomeResponse with httpCode -1, which is published
                // to both the summary and WelcomeStore.
                WelcomeResponse error = new WelcomeResponse();
                error.setHttpCode(-1);
                postResult(-1, error);
                WelcomeStore.getInstance().setWelcomeData(error);
            }

        });
    }

    @Override
    public void loadBusinessPage() {
        LoginScreenApi api = serviceFactory.create(LoginScreenApi.class);
        String url = "https://portal.example:443/" +
                "content/portal/pages/pre-hp/business/business-page.prehp.${versionNumber}.json".replace("${versionNumber}", VersionUtils.getVersionName(MyVodafoneApplication.getContext(), true).replace(".", "-"));
        // Every outcome lands in WelcomeStore's status data, including a -1 placeholder on
        // transport error; unlike loadWelcomePage, no flow step or summary is posted.
        serviceFactory.request(api.fetchLoginScreen(url)).enqueue(new ApiCallback<LoginScreenContent>() {
            @Override
            public void onSuccessResponse(LoginScreenContent object, Headers headers) {
                WelcomeStore.getInstance().setStatusData(object);
            }

            @Override
            public void onFailedResponse(LoginScreenContent object, Headers headers) {
                WelcomeStore.getInstance().setStatusData(object);
            }

            @Override
            public void onError(Throwable throwable) {
                LoginScreenContent error = new LoginScreenContent();
                error.setHttpCode(-1);
                WelcomeStore.getInstance().setStatusData(error);
            }
        });
    }
}
