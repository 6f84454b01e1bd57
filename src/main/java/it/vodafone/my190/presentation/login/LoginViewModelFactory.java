/*
 * Builds a LoginViewModel for ViewModelProvider and passes it the SessionManager this factory was
 * given.
 */
package it.vodafone.my190.presentation.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.w.SessionManager;

public class LoginViewModelFactory implements ViewModelProvider.Factory {

    private final SessionManager loginUseCase;

    public LoginViewModelFactory(SessionManager loginUseCase) {
        this.loginUseCase = loginUseCase;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns a LoginViewModel, so the unchecked cast holds only
        // when LoginViewModel is the class requested.
        return (T) new LoginViewModel(loginUseCase);
    }
}
