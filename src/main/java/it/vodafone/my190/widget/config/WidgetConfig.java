package it.vodafone.my190.widget.config;

/**
 * The widget header configuration the application component provides (a single instance shared
 * by the widget's API client and the update flow).
 */
public class WidgetConfig extends it.vodafone.my190.widget.data.WidgetConfig {
}
