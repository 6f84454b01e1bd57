/*
 * Gson target for the bottom cards answer: the BaseResponse fields plus a result holding the
 * banner list to show and a storage string.
 */
package it.vodafone.my190.model.net.bottomcards.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.banners.BannerData;

import java.util.List;

/**
 * Definition of the bottom cards response JSON model
 */
public class BottomCardsResponse extends BaseResponse {

    /**
     * Null when the answer has no "result" key.
     */
    @SerializedName("result")
    public BottomCardsData result;

    public class BottomCardsData {

        @SerializedName("bottomCards")
        public List<BannerData> bottomCards;

        @SerializedName("storage")
        public String storage;

    }

}
