package com.mirenix.sdk.common;

import com.mirenix.sdk.data.RegistrationError;

/**
 * The outcome of a registration: success, or an error with its message.
 */
public class RegistrationResult {
    public final RegistrationError error;
    public final String message;

    public RegistrationResult(RegistrationError error, String message) {
        this.error = error;
        this.message = message;
    }

    public boolean isSuccess() {
        return error == RegistrationError.NONE;
    }

    public String getErrorMessage() {
        return message != null ? message : error.name();
    }
}
