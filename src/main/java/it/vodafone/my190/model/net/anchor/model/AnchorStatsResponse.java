package it.vodafone.my190.model.net.anchor.model;

import it.vodafone.my190.model.net.BaseResponse;

/**
 * The response for sendAnchorStats
 */
public class AnchorStatsResponse extends BaseResponse {
}
