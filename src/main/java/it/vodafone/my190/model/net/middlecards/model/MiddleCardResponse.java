/*
 * Gson model of the middle-card reply, reached as result.middleCard and read from the hyphenated
 * "middle-card" key.
 */
package it.vodafone.my190.model.net.middlecards.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class MiddleCardResponse extends BaseResponse {
    @SerializedName("result")
    public MiddleCardResult result;

    public class MiddleCardResult {
        @SerializedName("middle-card")
        public MiddleCardLayout middleCard;
    }
}
