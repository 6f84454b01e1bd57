/*
 * Error shape with a numeric code and message, extending Constants.ApiCode.
 */
package it.vodafone.my190.domain;

import it.vodafone.my190.model.net.Constants;

public interface VFError extends Constants.ApiCode {
    int getErrorCode();

    String getMessage();
}
