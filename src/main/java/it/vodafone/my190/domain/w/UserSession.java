package it.vodafone.my190.domain.w;

import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;

import java.util.List;

public interface UserSession {
    /**
     * Codes read by isProspect (0), isCustomer (1) and isBusiness (2); other values match none of
     * them.
     */
    void setUserType(int userType);

    boolean isProspect();

    boolean isCustomer();

    boolean isBusiness();

    boolean isRememberMe();

    void setRememberMe(boolean m_rememberMe);

    void setSessionKey(String key);

    void setSessionSecret(String secret);

    void setAuthorized(boolean authorized);

    void setMenuItem(String uri, MenuItem2 item);

    List<String> getSessionList();

    String getUserId();

    void setUserId(String id);

    void setSessionToken(String sessionToken);

    String getSessionToken();

    /**
     * Also selects the active line: the stored one if it is in the new list, else the first.
     */
    void setLines(EnvironmentInfo[] lines);

    String getActiveLine();

    void setActiveLine(String msisdn);

    String getMsisdn();

    void setMsisdn(String msisdn);

    LineInfo getSelectedLine();

    /**
     * Matches the raw type string, ignoring case; returns null when nothing matches.
     */
    LineInfo findLine(String wantedType);

    boolean isSimLine();

    boolean isContractLine();

    boolean isLandlineLine();

    List<MenuItem2> getMenuItems();

    void setMenuItems(List<MenuItem2> menuItems);

    boolean removeNotification(String messageId);

    List<MenuItem2> getSecondaryMenuItems();

    List<MenuItem2> getTertiaryMenuItems();

    void setSecondaryMenuItems(List<MenuItem2> menuItems);

    void setTertiaryMenuItems(List<MenuItem2> menuItems);

    String getSessionKey();

    boolean isMultiSim();

    boolean containsLine(LineInfo line);

    Plan getPlan();

    void setPlan(Plan plan);

    List<InboxMessage> getNotifications();

    /**
     * force is passed to NotificationCache together with the list.
     */
    void setNotifications(List<InboxMessage> list, boolean force);

    void setNonce(String nonce);

    void setMenuLevel(int menuLevel);

    int getMenuLevel();

    void refreshMenuFlag();

    int getMenuFlag();

    void setCookie(String cookie);

    String getCookie();

    /*
     * Older screens read the session through these names; they are derived from the data above.
     */

    /** Same list as getNotifications. */
    default List<InboxMessage> getInboxMessages() {
        return getNotifications();
    }

    /** A customer (not a prospect) is in the "in life" phase. */
    default boolean isInlife() {
        return isCustomer();
    }

    default boolean isSim() {
        return isSimLine();
    }

    default boolean isLandline() {
        return isLandlineLine();
    }

    default boolean isProvisioning() {
        Plan plan = getPlan();
        return plan != null && plan.isProvisioning();
    }

    default boolean isPrepaid() {
        Plan plan = getPlan();
        return plan != null && plan.isPrepaid();
    }

    /** Both a SIM and a landline among the user's lines. */
    default boolean isConvergent() {
        return findLine("sim") != null && findLine("landline") != null;
    }

    /** A session with a key is logged in. */
    default boolean isLoggedIn() {
        String key = getSessionKey();
        return key != null && !key.isEmpty();
    }

    /** The user's plan (null until the profile is loaded). */
    default Plan getProfile() {
        return getPlan();
    }

    default String getPhoneNumber() {
        return getMsisdn();
    }

    default String getLineId() {
        return getActiveLine();
    }

    /** The login user name: the user id, or the number when no id is known. */
    default String getUsername() {
        String id = getUserId();
        return id != null ? id : getMsisdn();
    }

    /** The user's display name; the old session holds none (callers fall back to the number). */
    default String getUserName() {
        return null;
    }

    /** The user's id (same as getUserId). */
    default String getId() {
        return getUserId();
    }

    /** A guest is a prospect (not logged in as a customer). */
    default boolean isGuest() {
        return isProspect();
    }

    default boolean isLogged() {
        return isLoggedIn();
    }

    /** Same as setNotifications. */
    default void setInboxMessages(List<InboxMessage> messages, boolean force) {
        setNotifications(messages, force);
    }

    SessionOptions getSettings();

    SessionOptions getEnvironmentConfig();

    SessionOptions getOptions();

    SessionOptions getConfiguration();
}
