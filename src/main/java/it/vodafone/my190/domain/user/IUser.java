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

    List getAvailableLines();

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

    void setLinkedLines(List linkedLines);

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
}
