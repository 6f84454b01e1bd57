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
}
