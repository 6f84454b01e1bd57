/*
 * An immutable Counter that carries an error code and message; getName returns the message, it is
 * never selectable or hidden, code 101 marks a warning and 102 an expired session. The unavailable
 * factories give code -1 with a fixed text, and withMessage gives code 106, as used for the
 * reachability error.
 */
package it.vodafone.my190.model.net;

import it.vodafone.my190.domain.Counter;

public class ServiceError implements Counter {

    private final int code;
    private final String message;

    public ServiceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ServiceError unavailable(String defaultMessage) {
        return new ServiceError(-1, "Servizio non disponibile");
    }

    public static ServiceError defaultUnavailable() {
        return new ServiceError(-1, "Servizio non disponibile");
    }

    public static ServiceError withMessage(String message) {
        return new ServiceError(106, message);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getName() {
        return message;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isWarning() {
        return code == 101;
    }

    @Override
    public boolean isSessionExpired() {
        return code == 102;
    }
}
