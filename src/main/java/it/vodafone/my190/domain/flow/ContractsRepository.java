package it.vodafone.my190.domain.flow;

import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;

/**
 * The startup flow as the main presenter drives it: start and stop it, and hand it the results of
 * registration, guest authentication and the menu.
 */
public interface ContractsRepository {

    void startFlow(FlowCallback callback);

    void pauseFlow();

    void resumeFlow();

    void prepareLaunch();

    void startPushFlow();

    void onStartFlowPerformed(GuestAuthResponse response);

    void onStartFlowCompleted();

    void onFlowError(Counter counter);

    void cancel();

    void showAdvertising();
}
