/*
 * Gson maps the shared reply envelope: code is the API result, status the code that error bodies
 * carry, and additionalData a nested message that error mapping prefers over message. httpCode and
 * error are transient, so Gson neither reads nor writes them; isSuccess needs httpCode 200 and
 * code 0.
 */
package it.vodafone.my190.model.net;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.domain.Counter;

import java.net.HttpURLConnection;

public class BaseResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("additionalData")
    private ErrorInfo additionalData;

    /**
     * Starts at 200 and changes only through setHttpCode or reset, so a parsed body counts as HTTP
     * OK by default.
     */
    private transient int httpCode = HttpURLConnection.HTTP_OK;

    private transient Counter error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getAdditionalMessage() {
        if (additionalData != null)
            return additionalData.getMessage();
        return null;
    }

    public void setHttpCode(int code) {
        this.httpCode = code;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public Counter getError() {
        return error;
    }

    public void setError(Counter error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return (httpCode == HttpURLConnection.HTTP_OK) && (code == 0);
    }

    /** Same as isSuccess (older callers use this name). */
    public boolean isSuccessful() {
        return isSuccess();
    }

    /**
     * Makes isSuccess true again; message, status and error are left as they are.
     */
    public void reset(){
        httpCode = HttpURLConnection.HTTP_OK;
        code = 0;
    }

    private static class ErrorInfo {

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
