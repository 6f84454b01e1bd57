/*
 * Singleton LiveData holder for the latest OTP response. postOtp may run on any thread and
 * delivers later, while clearOtp uses setValue and must run on the main thread.
 */
package it.vodafone.my190.datamodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.otp.model.OtpResponse;

public class OtpDataModel implements DataModel {

  private static OtpDataModel instance;
  private MutableLiveData otpResponse = new MutableLiveData();

  private OtpDataModel() {}

  public static OtpDataModel getInstance() {
    if (instance == null) {
      instance = new OtpDataModel();
    }
    return instance;
  }

  public void clearOtp() {
    otpResponse.setValue(null);
  }

  public LiveData getOtpLiveData() {
    return otpResponse;
  }

  public void postOtp(final OtpResponse otp) {
    otpResponse.postValue(otp);
  }
}
