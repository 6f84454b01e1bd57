/*
 * Immutable request body for a password change, built once and read only by Gson through its final
 * fields.
 */
package it.vodafone.my190.model.net.password.model;

import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest {

    @SerializedName("username")
    private final String username;
    @SerializedName("oldPassword")
    private final String oldPassword;
    @SerializedName("newPassword")
    private final String newPassword;
    @SerializedName("newPasswordConfirmation")
    private final String newPasswordConfirmation;

    /**
     * No validation: the new password and its confirmation are sent as given, even when they
     * differ.
     */
    public PasswordChangeRequest(String username, String oldPassword,
                                 String newPassword, String newPasswordConfirmation) {
        this.username = username;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordConfirmation = newPasswordConfirmation;
    }
}
