/*
 * Declares the injection entry point that LoginFragment.onCreate calls through
 * DaggerLoginComponent.
 */
package it.vodafone.my190.presentation.login.di;

import it.vodafone.my190.presentation.login.LoginFragment;

public interface LoginComponent {
    void inject(LoginFragment fragment);
}
