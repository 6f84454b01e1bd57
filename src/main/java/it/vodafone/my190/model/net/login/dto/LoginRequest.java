/*
 * Immutable login body that Gson serializes under the keys username and password.
 */
package it.vodafone.my190.model.net.login.dto;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
