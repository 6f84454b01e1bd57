/*
 * Immutable JSON body for the password change call, whose four final fields Gson writes under the
 * names in their annotations.
 */
package it.vodafone.my190.model.net.otp.model;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {

    @SerializedName("username")
    private final String userName;

    @SerializedName("oldPassword")
    private final String oldPassword;

    @SerializedName("newPassword")
    private final String newPassword;

    @SerializedName("newPasswordConfirmation")
    private final String newPasswordConfirmation;

    /**
     * Argument order is username, then old, new and confirmation; OtpRepository passes the three
     * passwords already encrypted and Base64-encoded, and the username as given.
     */
    public OtpRequest(String userName, String oldPassword, String newPassword, String newPasswordConfirmation) {
        this.userName = userName;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordConfirmation = newPasswordConfirmation;
    }
}
