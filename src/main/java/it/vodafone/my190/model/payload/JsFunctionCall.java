/*
 * Gson model naming a JavaScript function and its string parameters, read from jsFunc and
 * jsParams. Either getter returns null when its key was absent from the JSON.
 */
package it.vodafone.my190.model.payload;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class JsFunctionCall {

    @SerializedName("jsFunc")
    String jsFunc;

    @SerializedName("jsParams")
    HashMap<String, String> jsParams;

    public String getJsFunc() {
        return jsFunc;
    }

    public HashMap<String, String> getJsParams() {
        return jsParams;
    }
}
