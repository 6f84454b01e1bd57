/*
 * Injects a SIM-alert use case when constructed. On submit it runs that use case with the phone
 * number and SIM, then tells the view, handing back the Android View passed in by the caller.
 */
package it.vodafone.my190.presentation.main.home.sim;

import android.view.View;

import it.vodafone.my190.AppInjector;
import it.vodafone.my190.domain.simalert.SimAlertUseCase;
import it.vodafone.my190.presentation.base.BasePresenter;

import javax.inject.Inject;

public class SimAlertPresenter extends BasePresenter<SimAlertView> {

    @Inject
    SimAlertUseCase useCase;

    public SimAlertPresenter(SimAlertView view) {
        super(view);
        AppInjector.getComponent().inject(this);
    }

    public void submitAlert(String phoneNumber, String sim, View v) {

        useCase.execute(phoneNumber,sim);

        view.onAlertSubmitted(v);

    }
}
