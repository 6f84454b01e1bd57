/*
 * Agreement reply with no fields beyond those BaseResponse declares.
 */
package it.vodafone.my190.model.net.sondafamily.dto;

import it.vodafone.my190.model.net.BaseResponse;

public class AgreementResponse extends BaseResponse {

    public AgreementResponse() {
    }
}
