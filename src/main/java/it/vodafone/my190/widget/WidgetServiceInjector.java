package it.vodafone.my190.widget;

/**
 * Members injector of {@link WidgetUpdateService}: sets the flow the service starts.
 */
public final class WidgetServiceInjector {

    private WidgetServiceInjector() {
    }

    public static void injectStartupFlow(WidgetUpdateService instance, StartupFlow startupFlow) {
        instance.startupFlow = startupFlow;
    }
}
