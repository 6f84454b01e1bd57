/*
 * The four ways an update flow can end, each reported back to the service that started it.
 */
package it.vodafone.my190.widget;

public interface FlowCallback {
    void onFlowFailed();
    void onFlowUnavailable();
    void onFlowFinished(int status);
    void onFlowNoCounters();
}
