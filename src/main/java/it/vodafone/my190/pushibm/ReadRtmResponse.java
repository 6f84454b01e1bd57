/*
 * Response type for the RTM read call; it adds nothing to BaseResponse.
 */
package it.vodafone.my190.pushibm;

import it.vodafone.my190.model.net.BaseResponse;

public class ReadRtmResponse extends BaseResponse {

    public ReadRtmResponse() {
    }
}
