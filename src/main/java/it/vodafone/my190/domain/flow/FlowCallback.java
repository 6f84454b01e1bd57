/*
 * Receives StartupFlow outcomes: a blocking popup, an error, the login or terms step, a
 * crash-reporting notice, and readiness.
 */
package it.vodafone.my190.domain.flow;

import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;

public interface FlowCallback {

    void showError2(InboxMessage popup);

    void onFlowError(Counter counter);

    void onLoginRequired();

    void onTermsRequired();

    void onPreFlowNotify();

    void onFlowReady();
}
