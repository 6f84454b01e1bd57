package it.vodafone.my190.adv;

public interface AdvConfig {

	int getDurationSeconds();

	int getHtmlDelay();

	/**
	 * Delay in seconds before an image adv ends; 0 falls back to the default.
	 */
	int getImageDelay();

	String getPlaceholderUrl();

	String getServerVersion();

	String getZipUrl();

	boolean isEnabled();

}
