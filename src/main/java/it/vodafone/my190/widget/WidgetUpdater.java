package it.vodafone.my190.widget;

import it.vodafone.my190.AppComponent;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.core.Logger2;

/**
 * Runs the widget's {@link StartupFlow} once and reports the outcome to a
 * {@link WidgetUpdateCallback}. The flow is built from the widget's API client and header
 * configuration held by the application component; without a component (the app was never
 * started in this process) the update fails at once.
 */
public class WidgetUpdater {

    private StartupFlow flow;

    public WidgetUpdater() {
    }

    /** For callers that already hold a flow (tests, the injected service). */
    public WidgetUpdater(StartupFlow flow) {
        this.flow = flow;
    }

    public void startUpdate(final WidgetUpdateCallback callback) {
        if (callback == null) {
            return;
        }
        if (flow == null) {
            AppComponent component = ComponentHolder.getInstance();
            if (component == null) {
                Logger2.info("VODAWIDGET", "startUpdate(): no application component");
                callback.onStartupFailed();
                return;
            }
            flow = new StartupFlow(component.provideApiClient(), component.provideWidgetConfig());
        }
        flow.start(new FlowCallback() {
            @Override
            public void onFlowFailed() {
                callback.onStartupFailed();
            }

            @Override
            public void onFlowUnavailable() {
                // 4: the provider shows the reachability error.
                callback.onStartupFinished();
            }

            @Override
            public void onFlowFinished(int status) {
                callback.onStartupEnded(status);
            }

            @Override
            public void onFlowNoCounters() {
                callback.onStartupEnded(WidgetModel.STATE_DXL_UPDATE_ERROR);
            }
        });
    }

    public void cancel() {
        if (flow != null) {
            flow.cancel();
        }
    }
}
