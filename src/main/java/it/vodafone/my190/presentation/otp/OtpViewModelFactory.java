/*
 * Creates the OTP view model from a SessionManager and an ApiClient passed to its constructor.
 * create ignores which class is requested and returns an OtpViewModel cast to it.
 */
package it.vodafone.my190.presentation.otp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.model.net.ApiClient;

public class OtpViewModelFactory implements ViewModelProvider.Factory {

    private final SessionManager userRepository;
    private final ApiClient sessionStore;

    public OtpViewModelFactory(SessionManager userRepository, ApiClient store) {
        this.userRepository = userRepository;
        this.sessionStore = store;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The unchecked cast only holds when OtpViewModel or one of its supertypes is requested.
        return (T) new OtpViewModel(userRepository, sessionStore);
    }
}
