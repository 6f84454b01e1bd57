/*
 * Supplies the OTP screen's view-model factory, building a new OtpViewModelFactory on each call
 * from the given session manager and API client.
 */
package it.vodafone.my190.presentation.otp.di;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.otp.OtpViewModelFactory;

public class OtpModule {

    OtpViewModelFactory createPresenter(SessionManager useCase, ApiClient apiService) {
        return new OtpViewModelFactory(useCase, apiService);
    }

}
