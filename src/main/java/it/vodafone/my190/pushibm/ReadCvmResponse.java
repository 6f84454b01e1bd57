/*
 * Response type for the CVM read call; it adds nothing to BaseResponse.
 */
package it.vodafone.my190.pushibm;

import it.vodafone.my190.model.net.BaseResponse;

public class ReadCvmResponse extends BaseResponse {

    public ReadCvmResponse() {
    }
}
