/*
 * Process-wide store for the user's state: user type, tokens, the lines and the active one, the
 * plan, menus and inbox messages. getInstance builds it lazily, and clearInstance drops it so the
 * next call starts from an empty session. setLines fills the line list and map and then picks the
 * active line. setActiveLine and setPlan copy that choice into AppPreferences, writing widget
 * values only for remembered or business users and resetting the widget otherwise. The menu flag
 * and notification removal both read the stored notifications, and the menu flag also reads the
 * selected line.
 */
package it.vodafone.my190.domain.w;

import androidx.lifecycle.MutableLiveData;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvozo.util.CollectionUtils2;

import it.vodafone.my190.store.NotificationStore;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.net.notifications.model.PushNotification;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// a singleton
class SessionImpl implements UserSession {
    /**
     * Values held by menuFlag. computeMenuFlag never returns UNKNOWN, so UNKNOWN appears only as
     * the start value and briefly inside refreshMenuFlag.
     */
    private static final int NOTIFICATION_FLAG_UNKNOWN = 0;
    private static final int NOTIFICATION_FLAG_NO_LINE = -1;
    private static final int NOTIFICATION_FLAG_NOT_SIM = -2;
    private static final int NOTIFICATION_FLAG_NO = 1;
    private static final int NOTIFICATION_FLAG_YES = 2;

    private boolean rememberMe;
    private String sessionKey, sessionSecret, sessionToken;
    private boolean authorized;
    private String menuUri;
    private String userId;
    private String msisdn;
    private String activeLine;
    private boolean multiSim;
    private LineInfo selectedLine;
    /**
     * lines keeps the order of the last setLines input. linesByName maps each identifier to its
     * LineInfo, so a repeated identifier replaces the earlier map entry but stays twice in the
     * list.
     */
    private List<LineInfo> lines;
    private List<MenuItem2> menuItems;
    private List<MenuItem2> secondaryMenuItems;
    private List<MenuItem2> tertiaryMenuItems;
    private it.vodafone.my190.domain.push.PushNotification menuPresenter;
    private MenuItem2 menuItem, selectedMenuItem;
    private List<String> sessionList;
    private final Map<String, LineInfo> linesByName;
    /**
     * 0 is prospect, 1 customer and 2 business, as read by isProspect, isCustomer and isBusiness;
     * any other value matches none of them.
     */
    private int userType = 0;
    /**
     * Set by applySelectedLine: true when the new line differs, ignoring case, from the widget's
     * stored number.
     */
    private boolean lineChanged;
    private Plan plan;
    private List<InboxMessage> notifications;
    private String nonce;
    private int menuLevel;

    private int menuFlag = NOTIFICATION_FLAG_UNKNOWN;
    private String cookie;
    private final SessionOptions settings = new SessionOptions();
    private final SessionOptions environmentConfig = new SessionOptions();
    private final SessionOptions options = new SessionOptions();
    private final SessionOptions configuration = new SessionOptions();
    /**
     * Receives each value passed to setActiveLine, before the other fields are updated.
     */
    private MutableLiveData<String> activeLineData = new MutableLiveData<>();

    private static SessionImpl instance;

    private SessionImpl() {
        linesByName = new HashMap<>();
        // A new session starts at menu level 1, the same value resetMenuLevel restores.
        setMenuLevel(1);
    }

    public static SessionImpl getInstance() {
        // Creates the instance on the first call and returns that same instance until
        // clearInstance.
        if (instance == null) {
            instance = new SessionImpl();
        }
        return instance;
    }

    public static void clearInstance() {
        // Only drops the reference; preferences already written, and observers of the old
        // instance's LiveData, are left as they are.
        instance = null;
    }

    @Override
    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public boolean isProspect() {
        return userType == 0;
    }

    @Override
    public boolean isCustomer() {
        return userType == 1;
    }

    @Override
    public boolean isBusiness() {
        return userType == 2;
    }

    @Override
    public boolean isRememberMe() {
        return rememberMe;
    }

    @Override
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    @Override
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public void setSessionSecret(String sessionSecret) {
        this.sessionSecret = sessionSecret;
    }

    @Override
    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    @Override
    public void setMenuItem(String uri, MenuItem2 menuItem) { // parse uri here
        this.menuUri = uri;
        this.menuItem = menuItem;
        // A null or empty uri passes a null Uri to DeepLinkUtils.parseDeepLink instead of parsing
        // an empty string.
        this.menuPresenter = DeepLinkUtils.parseDeepLink(TextUtils.isEmpty(uri) ? null : Uri.parse(uri));
        setSelectedMenuItem(menuItem);
    }

    @Override
    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    @Override
    public List<String> getSessionList() {
        return sessionList;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public void setLines(EnvironmentInfo[] lines) {
        // The map is cleared and multiSim reset even when the new array is null or empty. In that
        // case lines, sessionList and the active line keep their previous values.
        this.linesByName.clear();
        final String line = AppPreferences.getInstance().getMsisdn();
        multiSim = false;
        if (lines != null && lines.length > 0) {
            int nSims = 0;
            this.sessionList = new ArrayList<>(lines.length);
            this.lines = new ArrayList<>(lines.length);
            for (EnvironmentInfo p : lines) {
                String ident = p.getValue();
                sessionList.add(ident);
                String type = p.getType();
                LineInfo lineInfo = new LineInfo(ident, type);
                this.lines.add(lineInfo);
                this.linesByName.put(ident, lineInfo);
                // count the sims among the user lines
                if ("sim".equals(type))
                    nSims += 1;
            }
            multiSim = nSims > 1;
            // The saved number wins only if it is among the new lines. For example, saved "B" with
            // lines A, B keeps B, while saved "B" with lines A, C switches to A.
            if (!TextUtils.isEmpty(line) && linesByName.get(line) != null) {
                // restore the active line from the preferences
                setActiveLine(line);
            } else {
                // fall back to the first line
                setActiveLine(lines[0].getValue());
            }
        }
    }

    @Override
    public String getActiveLine() {
        return activeLine;
    }

    @Override
    public void setActiveLine(String nextLine) {
        // The LiveData is updated first, and MutableLiveData.setValue must run on the main thread.
        // An identifier not in the map leaves selectedLine null until applySelectedLine fills it.
        activeLineData.setValue(nextLine);
        activeLine = nextLine;
        this.selectedLine = linesByName.get(nextLine);
        AppPreferences.getInstance().setMsisdn(nextLine);
        applySelectedLine(nextLine);
    }

    private void applySelectedLine(String line) {
        AppPreferences preferences = AppPreferences.getInstance();
        // Computed before the widget number is overwritten below; computing it afterwards would
        // report no change for remembered or business users. The line must be non-null.
        lineChanged = !line.equalsIgnoreCase(preferences.getWidgetSelectedMsisdn());
        if (this.selectedLine == null) {
            // A line missing from the map is treated as a SIM, so later isSim and getType calls
            // have an object to read.
            this.selectedLine = new LineInfo(line, "sim");
        }
        if (isRememberMe() || isBusiness()) {
            preferences.setWidgetSelectedMsisdn(line);
            if (this.selectedLine.isSim()) {
                // Widget type 2 is written for a SIM line and 3 for any other kind.
                preferences.setWidgetMsisdnType(2);
            } else {
                preferences.setWidgetMsisdnType(3);
            }
            preferences.setWidgetMultisim(multiSim);
        } else {
            preferences.resetWidget();
        }
        // Stored for every user type, unlike the widget values above.
        preferences.setMsisdnType(this.selectedLine.getType());
    }

    @Override
    public String getMsisdn() {
        return msisdn;
    }

    @Override
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public LineInfo getSelectedLine() {
        return this.selectedLine;
    }

    @Override
    public LineInfo findLine(String wantedType) {
        // Walks a HashMap, whose order is unspecified, so with two lines of the same type either
        // may be returned; returns null when none matches.
        if (linesByName != null && linesByName.size() > 0) {
            for (Map.Entry<String, LineInfo> entry : linesByName.entrySet()) {
                if (entry != null) {
                    LineInfo type = entry.getValue();
                    if (type != null && type.isType(wantedType)) {
                        return type;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean isSimLine() {
        return this.selectedLine != null && this.selectedLine.isSim();
    }

    @Override
    public boolean isContractLine() {
        return this.selectedLine != null && this.selectedLine.isContract();
    }

    @Override
    public boolean isLandlineLine() {
        return this.selectedLine != null && this.selectedLine.isLandline();
    }

    @Override
    public List<MenuItem2> getMenuItems() {
        return menuItems;
    }

    @Override
    public void setMenuItems(List<MenuItem2> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public List<MenuItem2> getSecondaryMenuItems() {
        return secondaryMenuItems;
    }

    @Override
    public List<MenuItem2> getTertiaryMenuItems() {
        return tertiaryMenuItems;
    }

    @Override
    public void setSecondaryMenuItems(List<MenuItem2> menuItems) {
        this.secondaryMenuItems = menuItems;
    }

    @Override
    public void setTertiaryMenuItems(List<MenuItem2> menuItems) {
        this.tertiaryMenuItems = menuItems;
    }

    @Override
    public boolean isMultiSim() {
        return multiSim;
    }

    @Override
    public boolean containsLine(LineInfo line) {
        // Relies on LineInfo.equals, so a line matches by identifier and kind.
        return linesByName.containsValue(line);
    }

    @Override
    public Plan getPlan() {
        return plan;
    }

    @Override
    public void setPlan(Plan plan) {
        // The widget SIM id is written from the new plan before the field is replaced. A null plan
        // skips that step and just clears the field.
        if (plan != null) {
            applyPlan(plan.id);
        }
        this.plan = plan;
    }

    private void applyPlan(String simId) {
        AppPreferences preferences = AppPreferences.getInstance();
        if (isRememberMe() || isBusiness()) {
            // Only a SIM selected line stores the plan id; any other line clears it.
            if (isSimLine())
                preferences.setWidgetSimId(simId);
            else {
                preferences.setWidgetSimId(null);
            }
            preferences.setWidgetMultisim(multiSim);
        } else {
            preferences.resetWidget();
        }
    }

    @Override
    public List<InboxMessage> getNotifications() {
        return notifications;
    }

    @Override
    public void setNotifications(List<InboxMessage> list, boolean force) {
        // The store receives the list, with force passed through unchanged, before this session
        // keeps it.
        NotificationStore.getInstance().setData(list, force);
        this.notifications = list;
    }

    public void setSelectedMenuItem(MenuItem2 menuItem) {
        this.selectedMenuItem = menuItem;
    }

    @Override
    public int getMenuLevel() {
        return menuLevel;
    }

    @Override
    public void refreshMenuFlag() {
        // If computeMenuFlag throws, the flag is left at UNKNOWN rather than at its previous
        // value.
        this.menuFlag = NOTIFICATION_FLAG_UNKNOWN;
        this.menuFlag = computeMenuFlag();
    }

    private int computeMenuFlag() {
        String activeLine = getActiveLine();
        // no active line
        int result = NOTIFICATION_FLAG_NO_LINE;
        if (!TextUtils.isEmpty(activeLine)) {
            final LineInfo selectedLine = getSelectedLine();
            // A non-empty active line means setActiveLine has run, and applySelectedLine leaves
            // selectedLine non-null.
            if (selectedLine.isSim()) {
                boolean found = false;
                result = NOTIFICATION_FLAG_NO;
                // catch weird exceptions
                try {
                    // A null notifications list throws inside the loop and is caught, leaving the
                    // flag at NO. For example, a SIM line with push types "x" and "P" gives YES,
                    // because the match ignores case.
                    final List<InboxMessage> messages = notifications;
                    for (InboxMessage message : messages) {
                        if (message instanceof PushNotification) {
                            String type = ((PushNotification) message).getPushType();
                            if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("p")) {
                                found = true;
                                break;
                            }
                        }
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                if (found)
                    result = NOTIFICATION_FLAG_YES;
            } else {
                result = NOTIFICATION_FLAG_NOT_SIM;
            }
        }
        return result;
    }

    @Override
    public boolean removeNotification(final String messageId) {
        AppViewModel model = AppViewModel.getInstance();
        boolean result = false;
        try {
            final List<InboxMessage> messages = getNotifications();
            boolean messagesEmpty = CollectionUtils2.isEmpty(messages);
            if (!messagesEmpty) {
                for (InboxMessage message : messages) {
                    // The loop does not stop at the first match, so each message with this id is
                    // marked and each lowers the selected tab value by one. A null id or null tab
                    // value throws and is caught, returning the result reached so far.
                    if (message.getId().equals(messageId)) {
                        // mark as read
                        message.setRead(true);
                        result = true;
                        // signal the read
                        NotificationsRepository.sendPushReadBroadcast();
                        // update the notification list
                        model.getPollResult().setValue(message);
                        // update the bottom navigation
                        Integer selectedTab = model.getSelectedTab().getValue();
                        model.setSelectedTab(selectedTab - 1, false);
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public void setMenuLevel(int menuLevel) {
        this.menuLevel = menuLevel;
    }

    @Override
    public int getMenuFlag() {
        return menuFlag;
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public SessionOptions getSettings() {
        return settings;
    }

    @Override
    public SessionOptions getEnvironmentConfig() {
        return environmentConfig;
    }

    @Override
    public SessionOptions getOptions() {
        return options;
    }

    @Override
    public SessionOptions getConfiguration() {
        return configuration;
    }
}
