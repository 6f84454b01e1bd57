package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class ConfigResponse extends BaseResponse {

    @SerializedName("result")
    private AppConfiguration result;

    /**
     * Null when the body has no "result"; callers must check it before use.
     */
    public AppConfiguration getResult() {
        return result;
    }

}
