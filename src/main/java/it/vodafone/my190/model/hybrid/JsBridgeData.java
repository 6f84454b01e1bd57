/*
 * Gson-mapped payload naming a JavaScript function and its string parameters; both fields stay
 * null until deserialization fills them, since the constructor sets neither.
 */
package it.vodafone.my190.model.hybrid;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class JsBridgeData {

    @SerializedName("jsFunc")
    String jsFunc;

    @SerializedName("jsParams")
    HashMap<String,String> jsParams;


    public JsBridgeData() {
        super();
    }

    public String getJsFunc() {
        return jsFunc;
    }

    public HashMap getJsParams() {
        return jsParams;
    }
}
