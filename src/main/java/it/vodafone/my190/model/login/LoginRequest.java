/*
 * Immutable holder of the username, the password and the remember-me choice, fixed at construction
 * and read through getters.
 */
package it.vodafone.my190.model.login;

/**
 * Credentials entered on the login form, with the choice to remember them.
 */
public class LoginRequest {

    private final String username;
    private final String password;
    private final boolean rememberMe;

    public LoginRequest(String username, String password, Boolean rememberMe) {
        this.username = username;
        this.password = password;
        // A null rememberMe counts as false, so it is never unboxed from null and the getter
        // always returns a plain boolean.
        this.rememberMe = rememberMe != null && rememberMe;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }
}
