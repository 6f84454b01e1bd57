/*
 * Sets the package-private viewModelFactory field of a LoginFragment from outside the fragment,
 * for the DI component in the di package.
 */
package it.vodafone.my190.presentation.login;

public final class LoginFragmentInjector {
    public static void injectViewModelFactory(LoginFragment loginFragment, LoginViewModelFactory loginViewModelFactory) {
        loginFragment.viewModelFactory = loginViewModelFactory;
    }
}
