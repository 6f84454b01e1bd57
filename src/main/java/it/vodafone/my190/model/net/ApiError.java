/*
 * Immutable VFError that pairs a numeric error code with a message.
 */
package it.vodafone.my190.model.net;

import it.vodafone.my190.domain.VFError;

/**
 * Error built from an API response
 */
public class ApiError implements VFError {

    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getErrorCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Yields code -1 with the fixed text "Servizio non disponibile" whatever argument is passed.
     */
    public static ApiError serviceUnavailable(String message){
        return new ApiError(-1, "Servizio non disponibile");
    }
}
