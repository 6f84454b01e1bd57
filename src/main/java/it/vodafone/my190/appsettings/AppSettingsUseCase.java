/*
 * Manages the user's opt-in to NetPerform personalisation. The opt-in flag is persisted in
 * StorageManager, and each change either starts personalisation for a number through
 * NetperformPlugin or stops it through NetPerformContext. The stored private key records the
 * number whose personalisation was last confirmed: in this class it is written when the start
 * callback reports personalisation started, and cleared when the stop callback reports it stopped.
 * setEnabled and updatePrivateKey both funnel into updateNetperformState. setEnabled takes the
 * number from the current user, and updatePrivateKey takes the opt-in flag from storage.
 */
package it.vodafone.my190.appsettings;

import android.text.TextUtils;

import com.ixvoza.netperform.NetPerformContext;
import com.ixvoza.netperform.NetPerformStateListener;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.netperform_plugin.NetperformPlugin;

public class AppSettingsUseCase {
    private final UserUseCase userUseCase;

    public AppSettingsUseCase(UserUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    /**
     * Reads the persisted flag, not the plugin's live state, so it can return true while
     * personalisation has not started yet or its start reported an error.
     */
    public boolean isEnabled() {
        return StorageManager.getInstance().isNetPerformMsisdn();
    }

    /**
     * getUser() is dereferenced directly, so a null user throws here before the flag or the plugin
     * is touched.
     */
    public void setEnabled(boolean isEnabled) {
        updateNetperformState(isEnabled, userUseCase.getUser().getMsisdn());
    }

    /**
     * The flag is written before any plugin call, so it records the user's choice even if the
     * plugin later reports an error. When isEnabled is false, personalisation is stopped.
     */
    public void updateNetperformState(boolean isEnabled, final String msisdn) {
        StorageManager.getInstance().setNetPerformMsisdn(isEnabled);
        // The stored key is the number last confirmed as personalised; comparing it with msisdn
        // below avoids restarting personalisation for a number that is already active.
        String netPerformSetupKey = StorageManager.getInstance().getPrivateKey();
        // Nothing happens only when opt-in is on, the number is non-empty, the plugin is
        // initialised and the number equals the stored key. For example, enabling with
        // "3331234567" already stored skips everything, while a different stored key or an
        // uninitialised plugin falls through to a fresh start. Short-circuiting means equals is
        // reached only with a non-empty msisdn, so a null number never gets that far.
        if (!isEnabled || TextUtils.isEmpty(msisdn) || !(NetperformPlugin.isInitialized() && msisdn.equals(netPerformSetupKey))) {
            // Personalise with a new number; otherwise stop personalisation if the plugin is running
            if (!isEnabled || TextUtils.isEmpty(msisdn)) {
                // Stopping is only attempted on an initialised plugin. Otherwise an empty number
                // or a disabled opt-in does nothing here.
                if (NetperformPlugin.isInitialized()) {
                    MyVFLog.info("AppSettingsUseCase", "NetPerform stopSendPrivateKeys()");
                    // Apart from logging, the listener acts only in onPersonalizedStopped, where
                    // it clears the stored key so that a later enable with the same number starts
                    // again instead of being skipped as already active.
                    NetPerformContext.stopPersonalized(new NetPerformStateListener() {
                        @Override
                        public void onStopped() {
                            MyVFLog.debug("AppSettingsUseCase", "onStopped() called");
                        }

                        @Override
                        public void onStarted() {
                            MyVFLog.debug("AppSettingsUseCase", "onStarted() called");
                        }

                        @Override
                        public void onPersonalizedStarted() {
                            MyVFLog.debug("AppSettingsUseCase", "onPersonalizedStarted() called");
                        }

                        @Override
                        public void onPersonalizedStopped() {
                            MyVFLog.debug("AppSettingsUseCase", "onPersonalizedStopped() called");
                            StorageManager.getInstance().setNetPerformPrivateKey("");
                        }

                        @Override
                        public void onPersonalizationUpdated() {
                            MyVFLog.debug("AppSettingsUseCase", "onPersonalizationUpdated() called");
                        }

                        // A stop error is only logged: the flag stays as written and the stored
                        // key keeps its old value.
                        @Override
                        public void onError(NetPerformStateListener.Error error) {
                            MyVFLog.debug("AppSettingsUseCase", "onError() called");
                        }
                    });
                }
            } else {
                // Reached with opt-in on and a non-empty number that differs from the stored key,
                // or while the plugin is not initialised.
                MyVFLog.info("AppSettingsUseCase", String.format("NetPerform startSendPrivateKeys(%s)", msisdn));
                // The plugin gets the number with a "0039" prefix, so "3331234567" is sent as
                // "00393331234567", while the stored key keeps the unprefixed form, which is the
                // form compared above.
                NetperformPlugin.setMsisdn("0039" + msisdn, new NetperformPlugin.StateListener() {
                    @Override
                    public void onStopped() {
                        MyVFLog.debug("AppSettingsUseCase", "onStopped() called");
                    }

                    @Override
                    public void onStarted() {
                        MyVFLog.debug("AppSettingsUseCase", "onStarted() called");
                    }

                    @Override
                    public void onPersonalizedStarted() {
                        MyVFLog.debug("AppSettingsUseCase", "onPersonalizedStarted() called");
                        // The key is saved only after the plugin confirms the start, so a failed
                        // start leaves the old key in place and the next call tries again.
                        StorageManager.getInstance().setNetPerformPrivateKey(msisdn);
                    }

                    @Override
                    public void onPersonalizedStopped() {
                        MyVFLog.debug("AppSettingsUseCase", "onPersonalizedStopped() called");
                    }

                    @Override
                    public void onPersonalizationUpdated() {
                        MyVFLog.debug("AppSettingsUseCase", "onPersonalizationUpdated() called");
                    }

                    // Unlike the stop listener's error callback, this one takes no argument; it
                    // only logs and leaves the stored key unchanged.
                    @Override
                    public void onError() {
                        MyVFLog.debug("AppSettingsUseCase", "onError() called");
                    }
                });
            }
        }
    }

    /**
     * Applies the stored opt-in to the given number, which need not be the current user's; with
     * opt-in off this takes the stop path and rewrites the flag with the value it already had.
     */
    public void updatePrivateKey(String msisdn) {
        updateNetperformState(StorageManager.getInstance().isNetPerformMsisdn(), msisdn);
    }
}
