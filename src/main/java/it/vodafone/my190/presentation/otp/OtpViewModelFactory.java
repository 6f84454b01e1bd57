package it.vodafone.my190.presentation.otp;

import android.arch.lifecycle.t;
import android.arch.lifecycle.u;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.model.net.ApiClient;

/**
 * Ignores modelClass and always builds an OtpViewModel, so the unchecked cast holds only when
 * OtpViewModel is requested.
 */
public class OtpViewModelFactory implements u.b_2 {

    private final SessionManager userRepository;
    private final ApiClient sessionStore;

    public OtpViewModelFactory(SessionManager userRepository, ApiClient store) {
        this.userRepository = userRepository;
        this.sessionStore = store;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends t> T a(Class<T> modelClass) {
        // Each call builds a new view model that shares this factory's session manager and API
        // client.
        return (T) new OtpViewModel(userRepository, sessionStore);
    }
}
