/*
 * Gson model of a user profile, with public mutable fields for identity and contact data and the
 * session token.
 */
package it.vodafone.my190.model.net.login.dto;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("username")
    public String username;

    @SerializedName("firstname")
    public String firstName;

    @SerializedName("lastname")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("fiscalCode")
    public String fiscalCode;

    /**
     * The server's id string, kept separate from username.
     */
    @SerializedName("id")
    public String id;

    /** Session token issued at login. */
    @SerializedName("token")
    public String token;
}
