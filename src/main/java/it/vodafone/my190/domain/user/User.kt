/*
 * Holds the in-memory state of the current user: authentication state, identity fields, linked
 * lines, the active and the selected line, menus and inbox items. Every field is a plain private
 * var that resetState returns to its initial value, both at construction and on clear(). Many
 * interface methods are aliases, and several setters write a field other than the one their name
 * suggests, so each getter must be paired with its setter by field, not by name. Lines are looked
 * up by msisdn in availableLines. Marked @Singleton so the injector shares one instance.
 */
package it.vodafone.my190.domain.user

import it.vodafone.common.MyVFLog
import it.vodafone.my190.datamodels.NotificationsDataModel
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo
import it.vodafone.my190.notification.model.Notification
import it.vodafone.my190.notification.notificationflow.getIconResForMsisdn
import javax.inject.Singleton

@Singleton
class User : IUser {

    /**
     * Starts as ANONYMOUS; isProspect, isPostpaid/isLoggedIn and isPrepaidAccount each test for
     * exactly one of its three values.
     */
    private var authenticationState = AuthenticationState.ANONYMOUS
    private var firstName: String? = null
    private var userName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var fiscalCode: String? = null
    private var sessionToken: String? = null
    private var autoLoginEnabled: Boolean = false
    private var nextAuthentication: Boolean = false
    /**
     * Tri-state flag where null means not provided; setPushEnabled writes it, and getPushEnabled
     * and getNotificationFlag both return it.
     */
    private var isJunior: Boolean? = null
    private var multisim: Boolean = false
    private var convergent: Boolean = false
    /**
     * Set only by looking up an msisdn in availableLines (setCurrentItem, setSelectedMsisdn);
     * isSimUser, isConvergent, isLandline, getCurrentMsisdn and hasInstantMsisdn all read it.
     */
    private var activeUserItem: UserItem? = null
    /**
     * Set as given by setUserItem/updateUserItem and independent of activeUserItem;
     * getCurrentUserItem and getSelectedMsisdn read it.
     */
    private var selectedUserItem: UserItem? = null
    /**
     * Written by setActiveUserItem and setActiveSimId; writing it does not change activeUserItem.
     */
    private var active_msisdn: String? = null
    private var profile: VFProfile? = null
    private var inboxItems: List<*>? = null
    private var topMenu: List<*>? = null
    private var mainMenu: List<*>? = null
    private var bottomNavigationMenu: List<*>? = null
    private var customerId: String? = null
    private var contactId: String? = null
    private var mfaUserInfo: MFAUserInfo? = null
    private var hasToken: Boolean = false
    private var firstLaunchSession: Boolean = false

    /**
     * The same list instance is returned by getAvailableLines, so callers see later setLinkedLines
     * and clear() changes.
     */
    private val availableLines = ArrayList<UserItem>()

    /**
     * Runs the same reset as clear(), so a new instance and a cleared one start identical.
     */
    init { resetState() }

    /**
     * After this runs, isProspect is true and every line lookup returns null until setLinkedLines
     * runs again.
     */
    private fun resetState() {
        authenticationState = AuthenticationState.ANONYMOUS
        firstName = null
        userName = null
        lastName = null
        sessionToken = null
        autoLoginEnabled = false
        nextAuthentication = false
        availableLines.clear()
        multisim = false
        activeUserItem = null
        selectedUserItem = null
        active_msisdn = null
        profile = null
        inboxItems = null
        topMenu = null
        mainMenu = null
        bottomNavigationMenu = null
        email = null
        fiscalCode = null
        contactId = null
        customerId = null
        isJunior = null
        mfaUserInfo = null
        hasToken = false
        convergent = false
        firstLaunchSession = false
    }

    /**
     * False when no line is active; true for an active line whose type is neither landline nor
     * contract.
     */
    override fun isSimUser() = activeUserItem?.isPrepaid ?: false

    /**
     * Depends only on the LOGGED state, not on the type of any line.
     */
    override fun isPostpaid() = authenticationState == AuthenticationState.LOGGED

    /**
     * Stores autoLoginEnabled, which isAutoLogin and isTrialUser return.
     */
    override fun setPostpaid(autoLoginEnabled: Boolean) {
        this.autoLoginEnabled = autoLoginEnabled
    }

    override fun setBottomNavigationMenu(bottomNavigationMenu: List<*>?) {
        this.bottomNavigationMenu = bottomNavigationMenu
    }

    /**
     * Stores firstName, which getCustomerPhone and getName return.
     */
    override fun setAccessToken(firstName: String?) {
        this.firstName = firstName
    }

    /**
     * Stores email, which getCustomerEmail and getEmail return.
     */
    override fun setSessionId(email: String?) {
        this.email = email
    }

    /**
     * Returns the enum's string value, e.g. "logged"; getUserCode returns the same string.
     */
    override fun getAuthenticationState() = authenticationState.value

    override fun getMainMenu(): List<*>? = mainMenu

    /**
     * Returns lastName, as stored by setUserName.
     */
    override fun getUserName() = lastName

    override fun setFirstLogin(isMultiSim: Boolean) {
        multisim = isMultiSim
    }

    /**
     * Stores the convergent flag, which only isEmailVerified reads back; isConvergent checks the
     * active line instead.
     */
    override fun setEmailVerified(isConvergent: Boolean) {
        convergent = isConvergent
    }

    /**
     * Lists the msisdn of each linked line in list order, keeping duplicates; with no lines the
     * result is empty.
     */
    override fun getAvailableInboxTags() = buildList(availableLines.size) {
        availableLines.forEach {
            add(it.msisdn)
        }
    }

    override fun setMfaUserInfo(mfaUserInfo: MFAUserInfo) {
        this.mfaUserInfo = mfaUserInfo
    }

    override fun setActiveUserItem(activeMsisdn: String?) {
        this.active_msisdn = activeMsisdn
    }

    override fun getMfaUserInfo() = mfaUserInfo

    /**
     * Icons are set before posting so the posted notifications carry them, and because they are
     * looked up in availableLines, setLinkedLines should run first. Entries that are not
     * Notification are still stored but are neither given an icon nor posted; a null list is
     * posted as null.
     */
    override fun setInboxItems(inboxItems: List<*>?, usePost: Boolean) {
        inboxItems?.filterIsInstance<Notification>()?.forEach { it.iconRes = getIconResForMsisdn(availableLines, it.msisdn) }
        NotificationsDataModel.postNotifications(inboxItems?.filterIsInstance<Notification>(), usePost)
        this.inboxItems = inboxItems
    }

    override fun getCurrentUserItem(): UserItem? = selectedUserItem

    override fun getProfile() = profile

    override fun isConvergent() = activeUserItem?.isContract ?: false

    /**
     * True only in the ENRICHED state.
     */
    override fun isPrepaidAccount() = authenticationState == AuthenticationState.ENRICHED

    override fun isLandline() = activeUserItem?.isLandline ?: false

    override fun getBottomNavigationMenu(): List<*>? = bottomNavigationMenu

    override fun getCurrentMsisdn() = activeUserItem?.msisdn

    override fun getPushEnabled(): Boolean? = isJunior

    /**
     * Stores userName, which getLoginName and getUsername return.
     */
    override fun setCustomerCode(username: String?) {
        this.userName = username
    }

    /**
     * Stores fiscalCode, which getFiscalCode and getAccountHolder return; getCustomerId reads
     * customerId instead.
     */
    override fun setCustomerId(fiscalCode: String?) {
        this.fiscalCode = fiscalCode
    }

    override fun getLoginName() = userName

    /**
     * Returns null when no item was passed to setUserItem; every call is logged.
     */
    override fun getSelectedMsisdn(): String? {
        MyVFLog.debug(TAG, "getSelectedMsisdn() called;")
        return selectedUserItem?.msisdn
    }

    /**
     * Returns contactId, as stored by setAccountId.
     */
    override fun getAccountId() = contactId

    override fun getCustomerEmail() = email

    /**
     * Returns customerId, the same field returned by getCustomerId, getSecret and
     * getSubscriptionId.
     */
    override fun getPhoneNumber() = customerId

    override fun isAutoLogin() = autoLoginEnabled

    override fun clear() = resetState()

    /**
     * Stores nextAuthentication, which isAuthenticated returns.
     */
    override fun setAutoLogin(isNext: Boolean) {
        nextAuthentication = isNext
    }

    override fun isAuthenticated() = nextAuthentication

    override fun setPhoneNumber(customerId: String?) {
        this.customerId = customerId
    }

    override fun getSessionToken() = sessionToken

    override fun getInboxItems(): List<*>? = inboxItems

    override fun setMainMenu(mainMenu: List<*>?) {
        this.mainMenu = mainMenu
    }

    override fun setAuthenticationState(authenticationState: AuthenticationState) {
        this.authenticationState = authenticationState
    }

    override fun getTopMenu() = topMenu

    fun isEmailVerified() = convergent

    override fun isProspect() = authenticationState == AuthenticationState.ANONYMOUS

    /**
     * Read back by hasToken() and getPushNotifications.
     */
    fun setHasToken(hasToken: Boolean) {
        this.hasToken = hasToken
    }

    /**
     * The item is not checked against availableLines, and activeUserItem stays as it was.
     */
    override fun setUserItem(userItem: UserItem?) {
        MyVFLog.debug(TAG, "setSelectedUserItem() called with: userItem = [$userItem]")
        selectedUserItem = userItem
    }

    override fun setProfile(profile: VFProfile?) {
        this.profile = profile
    }

    override fun setUserName(lastname: String?) {
        this.lastName = lastname
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach this one;
     * activeUserItem is not reset, so it may refer to a line from the previous list.
     */
    override fun setLinkedLines(userItemList: List<UserItem>) {
        availableLines.clear()
        availableLines.addAll(userItemList)
    }

    override fun hasToken(): Boolean = hasToken

    /**
     * Linear scan that returns the first match; a null msisdn matches nothing, because msisdn is a
     * non-null String.
     */
    override fun findUserItem(msisdn: String?): UserItem? {
        for (item in availableLines) if (item.msisdn == msisdn) return item
        return null
    }

    override fun getCustomerPhone() = firstName

    override fun getActiveUserItem(): UserItem? = activeUserItem

    override fun hasInstantMsisdn() = activeUserItem?.hasInstantMsisdn() ?: false

    override fun getAvailableLines(): List<UserItem> = availableLines

    /**
     * Same lookup as setSelectedMsisdn: an unknown msisdn leaves activeUserItem null.
     */
    override fun setCurrentItem(selectedItem: String) {
        activeUserItem = findUserItem(selectedItem)
    }

    override fun setPushEnabled(isJunior: Boolean?) {
        this.isJunior = isJunior
    }

    /**
     * push must not be null, because the !! throws NullPointerException.
     */
    override fun setNotificationEnabled(push: Boolean?) {
        setHasToken(push!!)
    }

    override fun setSessionToken(sessionToken: String) {
        this.sessionToken = sessionToken
    }

    override fun setTopMenu(topMenu: List<*>?) {
        this.topMenu = topMenu
    }

    override fun setAccountId(contactId: String?) {
        this.contactId = contactId
    }

    override fun getCustomerId() = customerId

    override fun isSim() = isSimUser()

    /**
     * Same list as getAvailableInboxTags.
     */
    override fun getInboxTags(): List<*> = getAvailableInboxTags()

    /**
     * Writes only active_msisdn; the active line is unchanged.
     */
    override fun setActiveSimId(simId: String?) = setActiveUserItem(simId)

    /**
     * Returns the inbox items, not the linked lines.
     */
    override fun getUserItems(): List<*>? = inboxItems

    /**
     * The bottom navigation entries.
     */
    override fun getLinkedLines(): List<*>? = bottomNavigationMenu

    override fun setMenuLinks(selectedMenuLinks: List<*>?) = setBottomNavigationMenu(selectedMenuLinks)

    /**
     * The main menu entries.
     */
    override fun getPermissions(): List<*>? = mainMenu

    override fun setMenuSections(menuSections: List<*>?) = setMainMenu(menuSections)

    /**
     * The top menu entries.
     */
    override fun getMenuAuthorizations(): List<*>? = topMenu

    override fun setMenuAuthorizations(menuAuthorizations: List<*>?) = setTopMenu(menuAuthorizations)

    override fun getAccountHolder() = fiscalCode

    override fun getUserCode() = getAuthenticationState()

    /**
     * The line from setUserItem() wins, with the active line as fallback, as in
     * UserUseCase.getCurrentUserItem().
     */
    override fun getMsisdn() = getSelectedMsisdn() ?: getCurrentMsisdn()

    override fun getSecret() = customerId

    override fun getSubscriptionId() = customerId

    /**
     * Same value as getPushEnabled.
     */
    override fun getNotificationFlag(): Boolean? = isJunior

    override fun getPushNotifications(): Boolean = hasToken

    /**
     * Same flag as isAutoLogin.
     */
    override fun isTrialUser() = autoLoginEnabled

    /**
     * True once the user signed in with credentials (LOGGED), as isPostpaid(); the fixed line with
     * an instant msisdn is hasInstantMsisdn().
     */
    override fun isLoggedIn() = authenticationState == AuthenticationState.LOGGED

    /**
     * Same value as getSessionToken.
     */
    override fun getAuthToken() = sessionToken

    /**
     * Makes the linked line with this msisdn the active one; an unknown or null msisdn leaves no
     * active line.
     */
    override fun setSelectedMsisdn(selectedMsisdn: String?) {
        activeUserItem = findUserItem(selectedMsisdn)
    }

    override fun updateUserItem(updatedUserItem: UserItem?) = setUserItem(updatedUserItem)

    /**
     * True once setMfaUserInfo has run since the last clear.
     */
    override fun isTwoFactorAuthAvailable() = mfaUserInfo != null

    override fun getName(): String? = firstName

    override fun getUsername(): String? = userName

    override fun getEmail(): String? = email

    override fun getFiscalCode(): String? = fiscalCode

    override fun getContactId(): String? = contactId

    /**
     * False after clear() until setFirstLaunchSession(true) is called.
     */
    override fun isFirstLaunchSession(): Boolean = firstLaunchSession

    override fun setFirstLaunchSession(firstLaunchSession: Boolean) {
        this.firstLaunchSession = firstLaunchSession
    }

    companion object {
        private val TAG = User::class.java.simpleName
    }

    /**
     * The strings are what getAuthenticationState and getUserCode expose.
     */
    enum class AuthenticationState(val value: String) {
        ANONYMOUS("anonymous"),
        ENRICHED("enriched"),
        LOGGED("logged")
    }
}
