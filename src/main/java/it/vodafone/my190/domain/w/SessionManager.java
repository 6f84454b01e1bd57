/*
 * Entry point for building, reading and clearing the user session, with default shortcuts that
 * read through getSession. Most defaults return null when getSession does; getProfile returns
 * getSession directly, and getSelectedSimId delegates to getActiveLine.
 */
package it.vodafone.my190.domain.w;

import it.vodafone.my190.model.net.identify.model.IdentifyResponse;
import it.vodafone.my190.model.net.login.dto.LoginResponse;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;

public interface SessionManager {

    void clearMsisdns();

    void setActiveSession(UserSession session);

    String getActiveLine();

    void resetSession();

    void resetMenuLevel();

    void setCurrentMenu(MenuResponse response, boolean evaluatePlan);

    UserSession getSession();

    void createFromLogin(LoginResponse data, boolean m_remember);

    boolean isSessionValid();

    void setCredentials(boolean m_remember, String m_msisdn, String m_nonce);

    void createFromIdentify(IdentifyResponse identifyResponse);

    void clearSession();

    String getSessionType();

    /*
     * Shortcuts into the active session, used by the older screens.
     */

    default UserSession getProfile() {
        return getSession();
    }

    /**
     * getPhoneNumber and getMsisdn both read the session's stored msisdn, not the active line.
     */
    default String getPhoneNumber() {
        UserSession session = getSession();
        return session != null ? session.getMsisdn() : null;
    }

    default String getMsisdn() {
        UserSession session = getSession();
        return session != null ? session.getMsisdn() : null;
    }

    default String getToken() {
        UserSession session = getSession();
        return session != null ? session.getSessionToken() : null;
    }

    /** The selected line's id (its number); compared with EnvironmentInfo.getSimId. */
    default String getSelectedSimId() {
        // Returns the active line identifier; no separate SIM id is kept.
        return getActiveLine();
    }
}
