/*
 * Keeps setting flags in the AppPreferences singleton and drives NetPerformContext personalisation
 * from the NetPerform flag. Getters and plain setters each read or write one preference.
 * setNetPerformEnabled saves the flag, then starts or stops personalisation; when the library
 * reports the change through its callbacks, it updates the stored key and notifies the
 * SettingsListener. updateNetPerformPrivateKey and syncForLine reapply the stored flag with a new
 * key.
 */
package it.vodafone.my190.model.settings;

import android.text.TextUtils;

import com.ixvoza.netperform.NetPerformContext;
import com.ixvoza.netperform.NetPerformStateListener;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.preferences.AppPreferences;

public class SettingRepositoryImpl implements SettingRepository {

	/**
	 * May be null; each callback checks it before calling onSettingsChanged.
	 */
	private final SettingsListener listener;

	public SettingRepositoryImpl(SettingsListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isDataCollectionEnabled() {
		return AppPreferences.getInstance().isSondaSettingsEnabled();
	}

	@Override
	public boolean isPrivacyAccepted() {
		return AppPreferences.getInstance().isSondaAnonymous();
	}

	@Override
	public boolean isLocationEnabled() {
		return AppPreferences.getInstance().isNetPerformEnabled();
	}

	@Override
	public boolean isMarketingEnabled() {
		return AppPreferences.getInstance().isFingerprintEnabled();
	}


	@Override
	public void setDataCollectionEnabled(boolean enabled) {
		AppPreferences.getInstance().setSondaSettingsEnabled(enabled);
	}

	@Override
	public void setPrivacyAccepted(boolean enabled) {
		AppPreferences.getInstance().setSondaAnonymous(enabled);
	}

	@Override
	public void setLocationEnabled(boolean enabled) {
		AppPreferences.getInstance().setFingerprintEnabled(enabled);
	}

	@Override
	public void setNetPerformEnabled(boolean enabled, final String privateKey) {
		AppPreferences.getInstance().setNetPerformEnabled(enabled);

		// The stored key changes only in the callbacks below, so this is the key of the last
		// reported start, which the comparison below uses.
		String prevPK = AppPreferences.getInstance().getNetPerformPrivateKey();
		if (enabled) {
			// Enabling with a null or empty key only saves the flag.
			if (!TextUtils.isEmpty(privateKey)) {
				// start only when not yet personalized or when the key has changed
				if (!NetPerformContext.isPersonalized() || !privateKey.equals(prevPK)) {
					Logger2.debug("SettingRepository", "NetPerform startSendPrivateKeys()");
					NetPerformContext.startPersonalized(new NetPerformStateListener() {
						@Override
						public void onStarted() {

						}

						@Override
						public void onPersonalizedStarted() {
							Logger2.info("SettingRepository", "onPersonalizedStarted() called");
							// The key is stored only once the start is reported, so until then the
							// comparison above still sees the previous key.
							AppPreferences.getInstance().setNetPerformPrivateKey(privateKey);
							if (listener != null) {
								listener.onSettingsChanged();
							}

						}

						@Override
						public void onPersonalizationUpdated() {

						}

						@Override
						public void onStopped() {

						}

						@Override
						public void onPersonalizedStopped() {

						}

						@Override
						public void onError(Error error) {
						}
					}, "0039" + privateKey);
				}
			}

		} else {
			// Disabling while not personalised skips the stop, leaving the stored key and listener
			// untouched.
			if (NetPerformContext.isPersonalized()) {
				Logger2.debug("SettingRepository", "NetPerform stopSendPrivateKeys()");
				NetPerformContext.stopPersonalized(new NetPerformStateListener() {
					@Override
					public void onStarted() {

					}

					@Override
					public void onPersonalizedStarted() {

					}

					@Override
					public void onPersonalizationUpdated() {

					}

					@Override
					public void onStopped() {

					}

					@Override
					public void onPersonalizedStopped() {
						Logger2.info("SettingRepository", "onPersonalizedStopped() called");
						// With the key cleared, any later enable with a non-empty key differs from
						// it and starts personalisation again.
						AppPreferences.getInstance().setNetPerformPrivateKey("");
						if (listener != null) {
							listener.onSettingsChanged();
						}
					}

					@Override
					public void onError(Error error) {

					}
				});
			}
		}
	}

	public void updateNetPerformPrivateKey(String privateKey) {
		// Keeps the stored flag and changes only the key, so when disabled this can at most stop
		// personalisation.
		setNetPerformEnabled(AppPreferences.getInstance().isNetPerformEnabled(), privateKey);
	}

	/**
	 * Applies the stored NetPerform choice to the given line: personalisation is (re)started with
	 * that number when enabled, stopped otherwise (see setNetPerformEnabled).
	 */
	public void syncForLine(String msisdn) {
		setNetPerformEnabled(AppPreferences.getInstance().isNetPerformEnabled(), msisdn);
	}
}
