package com.mirenix.sdk.data;

/**
 * Why a registration failed.
 */
public enum RegistrationError {
    NONE,
    ALREADY_REGISTERED,
    NO_INTERNET_CONNECTION,
    INVALID_INPUT,
    SERVER_ERROR,
    CUSTOM_MSG
}
