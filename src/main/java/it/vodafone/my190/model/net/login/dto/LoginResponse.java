/*
 * Gson model of the login reply: a BaseResponse envelope whose result is the customer's
 * CustomerItems.
 */
package it.vodafone.my190.model.net.login.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.CustomerItems;

public class LoginResponse extends BaseResponse {

    @SerializedName("result")
    private CustomerItems result;

    public CustomerItems getResult() {
        return result;
    }
}
