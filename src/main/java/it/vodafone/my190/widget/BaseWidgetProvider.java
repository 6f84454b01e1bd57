package it.vodafone.my190.widget;

/**
 * Common base of the widget sizes: every size draws the same states from {@link WidgetModel}
 * through {@link LightWidgetProvider}.
 */
public abstract class BaseWidgetProvider extends LightWidgetProvider {
}
