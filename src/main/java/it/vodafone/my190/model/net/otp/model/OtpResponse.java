package it.vodafone.my190.model.net.otp.model;

import it.vodafone.my190.model.net.BaseResponseObject;

/**
 * Empty class needed to parse the API response
 */
public class OtpResponse extends BaseResponseObject {
}
