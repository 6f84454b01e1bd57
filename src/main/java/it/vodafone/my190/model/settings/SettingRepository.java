/*
 * Contract for reading and writing the user's setting flags; setNetPerformEnabled also takes a
 * string used as a personalisation key.
 */
package it.vodafone.my190.model.settings;

public interface SettingRepository {

	boolean isDataCollectionEnabled();

	void setDataCollectionEnabled(boolean enabled);

	boolean isPrivacyAccepted();

	void setPrivacyAccepted(boolean enabled);

	boolean isLocationEnabled();

	void setLocationEnabled(boolean enabled);

	void setNetPerformEnabled(boolean enabled, String netPerform);

	boolean isMarketingEnabled();

}
