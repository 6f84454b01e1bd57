package it.vodafone.my190.domain.user;

import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo;

import java.util.List;

/**
 * The current user's session, profile and line state.
 */
public interface IUser {
    boolean isSim();

    boolean isPostpaid();

    void setPostpaid(boolean postpaid);

    List getInboxTags();

    void setMfaUserInfo(MFAUserInfo mfaUserInfo);

    List<UserItem> getAvailableLines();

    MFAUserInfo getMfaUserInfo();

    void setActiveSimId(String simId);

    /**
     * SwapSimUseCase and UserUseCase always pass false for saveState.
     */
    void setInboxItems(List items, boolean saveState);

    List getUserItems();

    UserItem getCurrentUserItem();

    VFProfile getProfile();

    boolean isConvergent();

    boolean isPrepaidAccount();

    boolean isLandline();

    List getLinkedLines();

    String getAccountHolder();

    /**
     * Distinct from getMsisdn. UserUseCase.getCurrentMsisdn returns getMsisdn, while
     * getCurrentCode returns this value.
     */
    String getCurrentMsisdn();

    Boolean getNotificationFlag();

    void setCustomerCode(String customerCode);

    void setCustomerId(String customerId);

    String getLoginName();

    String getUserCode();

    String getMsisdn();

    String getSecret();

    String getSubscriptionId();

    boolean isTrialUser();

    void clear();

    void setAutoLogin(boolean flag);

    boolean isAuthenticated();

    void setPhoneNumber(String phone);

    String getCustomerEmail();

    void setNotificationEnabled(Boolean hasNotifications);

    void setMenuLinks(List selectedMenuLinks);

    void setAuthenticationState(User.AuthenticationState state);

    List getPermissions();

    boolean isProspect();

    void updateUserItem(UserItem updatedUserItem);

    void setProfile(VFProfile vfProfile);

    UserItem findUserItem(String msisdn);

    void setUserName(String userName);

    void setLinkedLines(List<UserItem> linkedLines);

    String getCustomerPhone();

    UserItem getActiveUserItem();

    boolean isLoggedIn();

    /**
     * UserUseCase.onMsisdnSelected writes the same value to StorageManager just before calling
     * this.
     */
    void setSelectedMsisdn(String selectedMsisdn);

    void setPushEnabled(Boolean hasNotifications);

    void setSessionToken(String value);

    void setSessionId(String value);

    List getMenuAuthorizations();

    String getAuthToken();

    void setMenuSections(List menuSections);

    void setMenuAuthorizations(List menuAuthorizations);

    void setAccountId(String userId);

    void setAccessToken(String value);

    Boolean getPushNotifications();

    void setFirstLogin(boolean value);

    String getUserName();

    void setEmailVerified(boolean emailVerified);

    boolean isSimUser();

    List<String> getAvailableInboxTags();

    void setActiveUserItem(String activeMsisdn);

    List<?> getInboxItems();

    List<?> getMainMenu();

    void setMainMenu(List<?> mainMenu);

    List<?> getTopMenu();

    void setTopMenu(List<?> topMenu);

    List<?> getBottomNavigationMenu();

    void setBottomNavigationMenu(List<?> bottomNavigationMenu);

    void setUserItem(UserItem userItem);

    void setCurrentItem(String selectedItem);

    String getSelectedMsisdn();

    String getAuthenticationState();

    Boolean getPushEnabled();

    String getAccountId();

    String getPhoneNumber();

    String getCustomerId();

    String getSessionToken();

    boolean isAutoLogin();

    boolean hasToken();

    boolean hasInstantMsisdn();

    /**
     * Whether the user can manage two-factor authentication: true once MFA data are known.
     */
    boolean isTwoFactorAuthAvailable();

    /*
     * Names used by the push inbox (pushnotification.pushibm.IBMUtils) for the same data as
     * UserUseCase.refreshInbox passes: the recipients are the lines' numbers (getInboxTags) and
     * the categories the lines themselves (getAvailableLines).
     */

    /** The numbers the inbox messages may be addressed to. */
    default List getMsisdns() {
        return getInboxTags();
    }

    /** The lines used to label the inbox notifications. */
    default List getNotificationCategories() {
        return getAvailableLines();
    }

    /* Customer data under the names the current screens read. */

    /** The customer's first name. */
    String getName();

    /** The customer's login username. */
    String getUsername();

    String getEmail();

    String getFiscalCode();

    String getContactId();

    /** True for a session started by a login in this run (not one restored at start-up). */
    boolean isFirstLaunchSession();

    void setFirstLaunchSession(boolean firstLaunchSession);

    /** The authentication state's value (see User.AuthenticationState). */
    default String getCurrentStatusValue() {
        return getAuthenticationState();
    }

    /** The numbers of the user's Vodafone lines. */
    default List<String> getVodafoneNumbers() {
        return getAvailableInboxTags();
    }

    /** Users of the newer login (next authentication) see the newer screens. */
    default Boolean getUserFlag() {
        return isAuthenticated();
    }

    /** The newer overlay (the AWS banners) goes with the newer dashboard, whose view model loads them. */
    default boolean isNextOverlayEnabled() {
        return it.vodafone.my190.features.FeatureConfigProviderKt.isLocalFeatureEnabled();
    }

    /** The newer (MVA12) dashboard is the local dashboard, which the home shows when that feature is on. */
    default boolean isMva12Dashboard() {
        return it.vodafone.my190.features.FeatureConfigProviderKt.isLocalFeatureEnabled();
    }

    /** Login is offered to users who are not logged in. */
    default boolean isLoginAvailable() {
        return isProspect();
    }

    default boolean isLocalIServiceEnabled() {
        return !isProspect();
    }

    /** Logged-in users may see their payment information. */
    default boolean isEligible() {
        return !isProspect();
    }

    /** Null while no line is active; otherwise whether the active line cannot become an eSIM (not a SIM). */
    default Boolean getIneligible() {
        return getActiveUserItem() == null ? null : !isSim();
    }

    default boolean getHasPersonalData() {
        return getEmail() != null || getFiscalCode() != null;
    }

    /** The inbox items (same as getInboxItems). */
    default List getNotifications() {
        return getInboxItems();
    }

    /** The user's lines (same as getAvailableLines). */
    default List<UserItem> getUserItemList() {
        return getAvailableLines();
    }

    /** Same as findUserItem. */
    default UserItem findByMsisdn(String msisdn) {
        return findUserItem(msisdn);
    }

    /** Same as setInboxItems. */
    default void setNotifications(List notifications, boolean saveState) {
        setInboxItems(notifications, saveState);
    }

    default boolean hasMultipleLines() {
        List<UserItem> lines = getAvailableLines();
        return lines != null && lines.size() > 1;
    }
}
