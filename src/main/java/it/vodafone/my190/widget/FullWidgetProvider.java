/*
 * A widget provider that adds nothing to BaseWidgetProvider.
 */
package it.vodafone.my190.widget;

public class FullWidgetProvider extends BaseWidgetProvider {
}
