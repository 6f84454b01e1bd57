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

    /*
     * The older screens read the same configuration under several names (config, profile,
     * content, info, data); all of them are the result object.
     */

    public AppConfiguration getConfig() {
        return result;
    }

    public AppConfiguration getProfile() {
        return result;
    }

    public AppConfiguration getContent() {
        return result;
    }

    public AppConfiguration getInfo() {
        return result;
    }

    public AppConfiguration.DataSection getData() {
        return result != null ? result.data : null;
    }

}
