/*
 * Sends a password change and publishes its outcome to the OtpDataModel singleton. changePassword
 * encrypts the three passwords, builds an OtpRequest, creates the Retrofit service and subscribes
 * to the call. Each of the three callbacks calls postOtp once: API success, API error, or a thrown
 * failure. A failure is reported as a new OtpResponse with HTTP code -1, so consumers read every
 * result from the same model.
 */
package it.vodafone.my190.model.otp;

import android.util.Base64;

import com.lorvozo.locker.Locker;

import it.vodafone.my190.datamodels.OtpDataModel;
import it.vodafone.my190.model.net.RetrofitRequester;
import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.net.otp.OtpService;
import it.vodafone.my190.model.net.otp.model.OtpRequest;
import it.vodafone.my190.model.net.otp.model.OtpResponse;

import java.nio.charset.StandardCharsets;

import okhttp3.Headers;

public class OtpRepository {

    private final RetrofitWorker retrofitWorker;

    public OtpRepository(RetrofitWorker retrofitWorker) {
        this.retrofitWorker = retrofitWorker;
    }

    /**
     * RSA encrypt request passwords
     */
    private String encrypt(String str) {
        byte[] textBytes = str.getBytes(StandardCharsets.UTF_8);
        byte[] encryptedBytes = Locker.rsaEncryptData(textBytes);
        // NO_WRAP keeps the Base64 output on a single line, so no newline ends up inside the JSON
        // string value.
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    public void changePassword(String newPassword, String newPasswordConfirmation, String userName, String oldPassword) {
        // The parameter order differs from OtpRequest's constructor, which takes userName first.
        // The username is the only value sent unencrypted.
        OtpRequest request = new OtpRequest(userName, encrypt(oldPassword), encrypt(newPassword), encrypt(newPasswordConfirmation));
        OtpService service = retrofitWorker.createService(OtpService.class);
        RetrofitRequester<OtpResponse> requester = retrofitWorker.request(service.changePassword(request));

        requester.subscribe(new RetrofitRequesterObserver<OtpResponse>() {
            @Override
            public void onApiError(OtpResponse responseObject, Headers headers) {
                OtpDataModel.getInstance().postOtp(responseObject);
            }

            @Override
            public void onApiSuccess(OtpResponse responseObject, Headers headers) {
                OtpDataModel.getInstance().postOtp(responseObject);
            }

            @Override
            public void onError(Throwable e) {
                OtpResponse errorResponse = new OtpResponse();
                // -1 is not a real HTTP status, so observers can tell this locally built response
                // apart from a server reply.
                errorResponse.setHttpCode(-1);
                OtpDataModel.getInstance().postOtp(errorResponse);
            }
        });
    }
}
