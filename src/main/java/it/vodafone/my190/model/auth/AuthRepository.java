/*
 * Implements AuthContract on top of AppPreferences for stored state and ApiClient for network
 * calls. login keeps the last msisdn, password and rememberMe flag in fields so that retryLogin
 * can persist them later. Each network call reports to the caller's Callback2; login also
 * publishes its response on CustomerSessionManager, and identify on ResultBus. Successful login
 * and identify copy the X-Bwb-Convergente response header into SessionInfo as the username.
 * callIntercept also saves an InterceptStatus built from the server reply and the app's phone
 * permissions.
 */
package it.vodafone.my190.model.auth;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorvozo.util.PermissionUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.domain.redirect.RedirectHolder;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.LegacyHosts;
import it.vodafone.my190.model.net.identify.IdentifyApi;
import it.vodafone.my190.model.net.identify.model.IdentifyResponse;
import it.vodafone.my190.model.net.identify.model.IdentifyResult;
import it.vodafone.my190.model.net.intercept.InterceptApi;
import it.vodafone.my190.model.net.intercept.dto.InterceptResponse;
import it.vodafone.my190.model.net.intercept.dto.InterceptStatus;
import it.vodafone.my190.model.net.login.LoginApi;
import it.vodafone.my190.model.net.login.dto.LoginRequest;
import it.vodafone.my190.model.net.login.dto.LoginResponse;
import it.vodafone.my190.model.net.logout.LogoutApi;
import it.vodafone.my190.model.net.logout.LogoutResponse;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.store.CustomerSessionManager;
import it.vodafone.my190.store.ResultBus;

import java.util.List;

import okhttp3.Headers;

public class AuthRepository implements AuthContract {

    private final ApiClient apiClient;

    public AuthRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Set only by login; before any login they hold null and false, and retryLogin would store
     * those values.
     */
    private String msisdn;
    private String password;
    private boolean rememberMe;

    /**
     * "Logged in" here means only that the auto-login flag is stored as on; no session is checked.
     */
    public boolean isLoggedIn() {
        return AppPreferences.getInstance().isAutoLoginEnabled();
    }

    public String getUserName() {
        return AppPreferences.getInstance().getUsername();
    }

    public String getPassword() { return AppPreferences.getInstance().getPassword(); }

    public void retryLogin() {
        saveCredentials(rememberMe, msisdn, password);
    }

    /**
     * The username is always stored, but the password only when rememberMe is true; otherwise an
     * empty password replaces any saved one.
     */
    public void saveCredentials(boolean rememberMe, String username, String password) {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setAutoLogin(rememberMe);
        prefs.saveCredentials(username, rememberMe ? password : "");
    }

    /**
     * Turns auto-login off and blanks both stored credentials.
     */
    public void logout () {
        saveCredentials(false, "", "");
    }

    public void login (final String msisdn,
                       final String password,
                       final boolean rememberMe,
                       final Callback2<LoginResponse> callback) {

        // The values are kept before the request is sent, so retryLogin can persist them whatever
        // the outcome.
        this.msisdn = msisdn;
        this.password = password;
        this.rememberMe = rememberMe;

        LoginRequest request = new LoginRequest(msisdn, password);
        LoginApi loginApi = apiClient.create(LoginApi.class);
        apiClient.request(loginApi.login(request))
                .enqueue(new ApiCallback<LoginResponse>() {

                    @Override
                    public void onFailedResponse(LoginResponse response, Headers headers) {
                        // The caller's callback runs before the response is published to the
                        // session bus.
                        callback.onError(ApiClient.parseApiError(response));
                        CustomerSessionManager.getInstance().setData(response);
                    }

                    @Override
                    public void onSuccessResponse(LoginResponse response, Headers headers) {
                        SessionInfo sessionInfo = SessionInfo.getInstance();
                        // A missing header gives a null username.
                        sessionInfo.setUsername(headers.get("X-Bwb-Convergente"));
                        callback.onSuccess(response);
                        CustomerSessionManager.getInstance().setData(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Transport failure: the caller gets the error parsed from null, and the
                        // bus gets a placeholder response with http code -1.
                        callback.onError(ApiClient.parseApiError(null));

                        LoginResponse result = new LoginResponse();
                        result.setHttpCode(-1);
                        CustomerSessionManager.getInstance().setData(result);
                    }
                });
    }

    /**
     * Unlike saveCredentials, this leaves the auto-login flag alone and blanks the username too
     * when rememberMe is false.
     */
    public void saveCredentialsPreferences (String msisdn, String password, boolean rememberMe) {
        AppPreferences prefs = AppPreferences.getInstance();
        // The credentials are kept only when the user asked to be remembered; otherwise any
        // stored ones are blanked.
        if (rememberMe) {
            prefs.saveCredentials(msisdn, password);
        } else {
            prefs.saveCredentials("", "");
        }
    }

    public void identify (final Callback2<IdentifyResponse> callback) {
        IdentifyApi identifyApi = apiClient.create(IdentifyApi.class);

        // The Wi-Fi enrichment token and the redirect target are passed as request parameters.
        String wifiEnrichmentToken = AppPreferences.getInstance().getWifiEnrichmentToken();
        String target = RedirectHolder.getInstance().getTarget();

        // The endpoint is given as a fixed URL passed through LegacyHosts.rewrite. It asks for
        // both sim and landline items.
        apiClient.request(identifyApi.identify(LegacyHosts.rewrite("http://api.example:80/api/v3/auth/identify?includeItem=sim&includeItem=landline"), wifiEnrichmentToken, target)).enqueue(new ApiCallback<IdentifyResponse>() {

            @Override
            public void onFailedResponse(IdentifyResponse result, Headers headers) {
                callback.onError(ApiClient.parseApiError(result));
                ResultBus.getInstance().setResult(result);
            }

            @Override
            public void onSuccessResponse(IdentifyResponse result, Headers headers) {
                SessionInfo sessionInfo = SessionInfo.getInstance();
                sessionInfo.setUsername(headers.get("X-Bwb-Convergente"));

                IdentifyResult res = result.getResult();
                if (res != null) {
                    String wifiToken = res.getWifiToken();
                    if (!TextUtils.isEmpty(wifiToken))
                        AppPreferences.getInstance().removeKey(wifiToken);
                }
                callback.onSuccess(result);
                ResultBus.getInstance().setResult(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // As with login, the bus gets a placeholder response with http code -1.
                callback.onError(ApiClient.parseApiError(null));
                final IdentifyResponse result = new IdentifyResponse();
                result.setHttpCode(-1);
                ResultBus.getInstance().setResult(result);
            }
        });
    }

    public void callIntercept (final Callback2<InterceptResponse> callback) {
        final InterceptApi interceptApi = apiClient.create(InterceptApi.class);

        String wifiEnrichmentToken = AppPreferences.getInstance().getWifiEnrichmentToken();
        String target = RedirectHolder.getInstance().getTarget();

        apiClient.request(interceptApi.getInterceptStatus(LegacyHosts.rewrite("http://api.example:80/api/v3/callintercept"), wifiEnrichmentToken, target))
                .enqueue(new ApiCallback<InterceptResponse>() {
                    @Override
                    public void onFailedResponse(InterceptResponse response, Headers headers) {
                        callback.onError(ApiClient.parseApiError(response));
                    }

                    @Override
                    public void onSuccessResponse(InterceptResponse response, Headers headers) {
                        // A status is saved only when localIntercept is non-empty and not "none"
                        // (any case); the callback receives the response in every case.
                        if (response != null && response.getResult() != null && !TextUtils.isEmpty(response.getResult().localIntercept)
                                && !response.getResult().localIntercept.equalsIgnoreCase("none"))
                         {
                            boolean interceptEnabled = response.getResult().globalIntercept;

                            boolean hasPermissions = PermissionUtils.hasPermissions(MyVodafoneApplication.getInstance(),
                                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS);

                            // Before Android P (API 28) the three base permissions are enough.
                            // From P onward ANSWER_PHONE_CALLS is also required.
                            boolean hasAnswerPermission = hasPermissions;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                hasAnswerPermission = PermissionUtils.hasPermissions(MyVodafoneApplication.getInstance(),
                                                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ANSWER_PHONE_CALLS);
                            }

                            // Example: with globalIntercept true but ANSWER_PHONE_CALLS missing on
                            // API 28+, the else branch runs, saving the intercept flag but no IMSI
                            // and no response.
                            boolean hasStartedAts = hasAnswerPermission && interceptEnabled;

                            InterceptStatus status;
                            if (hasStartedAts) {
                                TelephonyManager telephonyManager =
                                        (TelephonyManager)MyVodafoneApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                                // The subscriber ID (IMSI) is read only on this branch, where
                                // READ_PHONE_STATE has been confirmed.
                                String imsi = telephonyManager.getSubscriberId();
                                status = new InterceptStatus(response.getResult().globalIntercept, true, imsi, response);
                            } else {
                                status = new InterceptStatus(response.getResult().globalIntercept, interceptEnabled, null, null);
                            }
                            status.save();
                        }

                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Unlike login and identify, intercept failures are not published to any
                        // bus.
                        throwable.printStackTrace();
                        callback.onError(ApiClient.parseApiError(null));
                    }
                });
    }

    @Override
    public void fetchConfig(final Callback2<LogoutResponse> callback) {
        // Despite its name, this calls the logout endpoint and hands the LogoutResponse to the
        // callback unchanged.
        LogoutApi logoutApi = apiClient.create(LogoutApi.class);

        apiClient.request(logoutApi.logout()).enqueue(new ApiCallback<LogoutResponse>() {
            @Override
            public void onFailedResponse(LogoutResponse response, Headers headers) {
                callback.onError(ApiClient.parseApiError(response));
            }

            @Override
            public void onSuccessResponse(LogoutResponse response, Headers headers) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onError(ApiClient.parseApiError(null));
            }
        });
    }

    @Override
    public List<String> getNumbers() {
        // The list of numbers is stored as the persistent msisdn cookie preference.
        return AppPreferences.getInstance().getPersistentMsisdnCookie();
    }

    @Override
    public void setNumbers(List<String> numbers) {
        AppPreferences.getInstance().setPersistentMsisdnCookie(numbers);
    }

    @Override
    public void setSelectedNumber(String msisdn) {
        // The selected number is stored as the call-intercept msisdn preference.
        AppPreferences.getInstance().setPersistentMsisdnCallIntercept(msisdn);
    }
}
