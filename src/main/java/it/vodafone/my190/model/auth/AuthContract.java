/*
 * Declares the authentication operations. It covers stored credentials and the auto-login flag,
 * asynchronous login, identify, call-intercept and config calls, and the stored list of numbers
 * with the selected one.
 */
package it.vodafone.my190.model.auth;

import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.net.identify.model.IdentifyResponse;
import it.vodafone.my190.model.net.intercept.dto.InterceptResponse;
import it.vodafone.my190.model.net.login.dto.LoginResponse;
import it.vodafone.my190.model.net.logout.LogoutResponse;

import java.util.List;

public interface AuthContract {

    boolean isLoggedIn ();

    String getUserName();

    String getPassword();

    void retryLogin();

    void saveCredentials(boolean rememberMe, String username, String password);

    void logout ();

    /**
     * The outcome is delivered later through the callback, not returned.
     */
    void login(final String msisdn,
               final String password,
               final boolean rememberMe,
               final Callback2<LoginResponse> callback);

    void identify(final Callback2<IdentifyResponse> callback);

    void callIntercept(final Callback2<InterceptResponse> callback);

    void fetchConfig(final Callback2<LogoutResponse> callback);

    List<String> getNumbers();

    void setNumbers(List<String> numbers);

    void setSelectedNumber(String msisdn);

}
