/*
 * Supplies the LoginViewModelFactory binding, wrapping the SessionManager it is given in a new
 * factory on each call.
 */
package it.vodafone.my190.presentation.login.di;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.login.LoginViewModelFactory;

public class LoginModule {

    LoginViewModelFactory provideViewModelFactory(SessionManager loginUseCase) {
        return new LoginViewModelFactory(loginUseCase);
    }
}
