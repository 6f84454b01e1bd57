/*
 * Callback that the settings repository calls once a personalisation start or stop is reported.
 */
package it.vodafone.my190.model.settings;

public interface SettingsListener {
	void onSettingsChanged();
}
