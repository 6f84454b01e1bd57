/*
 * Reply with no fields beyond those inherited from BaseResponse.
 */
package it.vodafone.my190.model.net.password.model;

import it.vodafone.my190.model.net.BaseResponse;

public class PasswordChangeResponse extends BaseResponse {
}
