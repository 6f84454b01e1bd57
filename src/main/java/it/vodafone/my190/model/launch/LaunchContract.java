package it.vodafone.my190.model.launch;

import java.util.Map;

/**
 * The start-up steps the startup flow asks of the launch controller: device registration, guest
 * session, version bookkeeping and the pre-login pages.
 */
public interface LaunchContract {

    void clearToken();

    void setLoggedIn(boolean loggedIn);

    void setTermsAccepted(boolean accepted);

    boolean isNotLoggedIn();

    void initFirstLaunch();

    boolean needsLogin();

    boolean hasVersionChanged();

    void saveLaunchData();

    void startSession();

    void saveAppVersion();

    void loadStartData();

    void checkAppVersionChange();

    void saveTutorialFlags();

    void updateProfile(Map<String, Object> params, Map<String, Object> extra);

    void loadWelcomePage();

    void loadBusinessPage();
}
