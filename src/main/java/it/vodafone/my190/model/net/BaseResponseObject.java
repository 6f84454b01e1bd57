/*
 * Gson base for API replies: status, message, code and a nested additionalData message come from
 * JSON, while the transient httpCode and error stay out of serialization. A reply counts as
 * successful only when httpCode is 200 and code is 0; httpCode starts at 200, so a deserialized
 * object passes on its code alone until setHttpCode records another status.
 */
package it.vodafone.my190.model.net;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.domain.VFError;

import java.net.HttpURLConnection;

/**
 * Serves as base object for API response deserialization purposes
 */
public class BaseResponseObject {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("additionalData")
    private AdditionalData additionalData;
    @SerializedName("code")
    private int code;

    private transient int httpCode = HttpURLConnection.HTTP_OK;
    private transient VFError error;

    public BaseResponseObject(){
        super();
    }

    /**
     * Returns null when the JSON has no additionalData object, so callers can fall back to
     * getMessage.
     */
    public String getAdditionalMessage() {
        return additionalData != null ? additionalData.getMessage() : null;
    }

    public VFError getError() {
        return error;
    }

    public int getCode() {
        return code;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return (httpCode == HttpURLConnection.HTTP_OK && code == 0);
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Restores only the pair isSuccess checks; status, message and additionalData keep their
     * values.
     */
    public void reset(){
        httpCode = HttpURLConnection.HTTP_OK;
        code = 0;
    }

    /**
     * A support class holding additional error data
     */
    private static class AdditionalData {

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }


}
