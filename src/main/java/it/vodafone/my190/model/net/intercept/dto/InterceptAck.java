/*
 * Acknowledgement reply to postIntercept, adding nothing to BaseResponse.
 */
package it.vodafone.my190.model.net.intercept.dto;

import it.vodafone.my190.model.net.BaseResponse;

public class InterceptAck extends BaseResponse {
}
