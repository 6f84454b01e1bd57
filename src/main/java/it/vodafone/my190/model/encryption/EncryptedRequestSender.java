/*
 * Sends a password change in which the old, new and confirmation passwords are each RSA-encrypted
 * through Locker and Base64-encoded, while the user id goes in clear. The reply, whether
 * successful or a failed HTTP response, is published unchanged on the SpeedTestBus singleton. A
 * transport error publishes a new PasswordChangeResponse with HTTP code -1 instead.
 */
package it.vodafone.my190.model.encryption;

import android.util.Base64;

import com.lorvozo.locker.Locker;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.password.PasswordService;
import it.vodafone.my190.model.net.password.model.PasswordChangeRequest;
import it.vodafone.my190.model.net.password.model.PasswordChangeResponse;
import it.vodafone.my190.store.SpeedTestBus;

import java.nio.charset.Charset;

import okhttp3.Headers;

public class EncryptedRequestSender {

    private final ApiClient api;

    public EncryptedRequestSender(ApiClient apiClient) {
        this.api = apiClient;
    }

    /**
     * The parameter order (new, confirm, userID, old) differs from the request constructor order
     * (userID, old, new, confirm), so check both when editing. All three passwords are encrypted
     * before anything is enqueued, and a null password fails at getBytes.
     */
    public void sendEncryptedRequest(String newPassword, String confirmNewPassword, String userID, String oldPassword) {
        PasswordChangeRequest passwordChangeRequest = new PasswordChangeRequest(userID,
                encryptWithRsa(oldPassword),
                encryptWithRsa(newPassword),
                encryptWithRsa(confirmNewPassword));

        PasswordService passwordService = api.create(PasswordService.class);

        api.request(passwordService.changePassword(passwordChangeRequest)).enqueue(new ApiCallback() {
            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                handleFailure((PasswordChangeResponse) response, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                handleSuccess((PasswordChangeResponse) response, headers);
            }

            // Success and failure are handled alike: the bus receives the reply as it arrived.
            // Listeners must read its HTTP code or error to tell the outcome apart.
            public void handleSuccess(final PasswordChangeResponse response, Headers headers) {
                SpeedTestBus.getInstance().setData(response);
            }

            public void handleFailure(final PasswordChangeResponse response, Headers headers) {
                SpeedTestBus.getInstance().setData(response);
            }

            @Override
            public void onError(Throwable t) {
                PasswordChangeResponse response = new PasswordChangeResponse();
                response.setHttpCode(-1);
                SpeedTestBus.getInstance().setData(response);
            }
        });

    }

    /**
     * Encodes the text as UTF-8, encrypts the bytes with Locker's RSA call and returns Base64 with
     * NO_WRAP, so the result is one line with no embedded newlines.
     */
    private String encryptWithRsa(String string) {
        byte[] result = Locker.rsaEncryptData(string.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }
}
