/*
 * Decides whether to show the update notice, using a lazily created singleton that remembers
 * within the process whether the notice was shown. shouldShow checks in order: the session flag,
 * an empty version list, first run, a version upgrade, then whether the exact current version name
 * is listed.
 */
package it.vodafone.my190.core;

import com.lorvozo.util.CollectionUtils2;
import com.lorvozo.util.VersionUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.util.List;

public class UpdateNoticePolicy {

    private static final String TAG = UpdateNoticePolicy.class.getCanonicalName();

    private static UpdateNoticePolicy instance;
    /**
     * Changed only through setShownThisSession; shouldShow reads it but never sets it.
     */
    private boolean shownThisSession = false;

    private UpdateNoticePolicy() {
    }

    public static UpdateNoticePolicy getInstance() {
        if (instance == null) {
            instance = new UpdateNoticePolicy();
        }
        return instance;
    }

    public void setShownThisSession(boolean shown) {
        shownThisSession = shown;
    }

    public boolean shouldShow(List<String> versionsToBeShown) {
        if (shownThisSession) {
            Logger2.debug(TAG, "NO SHOW - showed for current session");
            return false;
        }

        if (CollectionUtils2.isEmpty(versionsToBeShown)) {
            Logger2.debug(TAG, "NO SHOW - versionsToBeShown is empty");
            return false;
        }

        // A true result here returns before any upgrade check or list lookup, so the list's
        // contents do not matter on that run.
        if (AppPreferences.getInstance().initLastKnownVersion()) {
            Logger2.debug(TAG, "SHOW - is first run");
            return true;
        }

        if (!AppPreferences.getInstance().isVersionUpgraded()) {
            Logger2.debug(TAG, "NO SHOW - isn't an update");
            return false;
        }

        String currentVersion = VersionUtils.getVersionName(MyVodafoneApplication.getInstance(), true);
        if (currentVersion == null) {
            Logger2.debug(TAG, "NO SHOW - failed get current version");
            return false;
        }

        // Exact string match: a list holding 5.2 does not match a current version name of 5.2.0.
        boolean showed = versionsToBeShown.contains(currentVersion);
        Logger2.debug(TAG, showed ? "SHOW - current version in versionsToBeShown" : "NO SHOW - current version not in versionsToBeShown");

        return versionsToBeShown.contains(currentVersion);
    }
}
