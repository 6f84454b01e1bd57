package it.vodafone.my190.model.net.overlay.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class BannerResponse extends BaseResponse {
    @SerializedName("result")
    public BannerResult result;

    public class BannerResult {
        @SerializedName("overlay")
        public BannerContent overlay;
        /**
         * Same JSON key as the storage string that StoragePayload sends.
         */
        @SerializedName("storage")
        public String storage;
    }
}
