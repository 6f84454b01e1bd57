package it.vodafone.my190.presentation.login.wifienrichment;

/**
 * The "welcomeTurnOffWifi" block of the app configuration. The app reads none of its values, so
 * none are mapped.
 */
public class TurnOffWifiConfig {
}
