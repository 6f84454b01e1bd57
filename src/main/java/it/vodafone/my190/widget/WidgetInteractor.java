package it.vodafone.my190.widget;

import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.widget.config.WidgetConfig;

/**
 * The widget flow as the legacy application component builds it (one per injection).
 */
public class WidgetInteractor extends StartupFlow {

    public WidgetInteractor(ApiClient apiClient, WidgetConfig widgetConfig) {
        super(apiClient, widgetConfig);
    }
}
