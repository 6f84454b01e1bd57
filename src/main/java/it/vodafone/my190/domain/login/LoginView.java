package it.vodafone.my190.domain.login;

import it.vodafone.my190.domain.Counter;

/**
 * Actions exposed by the domain layer to the login screen.
 */
public interface LoginView {
    void showHome();

    /**
     * The presenter passes code 999 when login returns no customer items.
     */
    void showError2(Counter result);

    void setProgressVisible(boolean visible);

    void showLoginScreen();
}
