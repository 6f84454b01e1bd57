package it.vodafone.my190.model.net.overlay.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class BannerResponse extends BaseResponse {
    @SerializedName("result")
    public BannerResult result;

    /** Home tutorial answer: the banner sits under data.banner. */
    @SerializedName("data")
    public BannerDataSection data;

    public static class BannerDataSection {
        @SerializedName("banner")
        public BannerContent banner;
    }

    public class BannerResult {
        @SerializedName("overlay")
        public BannerContent overlay;

        /** Content of the overlay banner screen. */
        @SerializedName("content")
        public BannerContent content;

        /** Content of the tutorial banner screen. */
        @SerializedName("header")
        public BannerContent header;
        /**
         * Same JSON key as the storage string that StoragePayload sends.
         */
        @SerializedName("storage")
        public String storage;
    }
}
