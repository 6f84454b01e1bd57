/*
 * Builds the user's session from an authentication result. create clears the shared User, fills
 * its fields, rebuilds the linked lines and then picks a line through the subclass's
 * onMsisdnSelected. The User is exposed only as IUser, so all writes go through its aliased
 * setters. The msisdn kept by StorageManager is used to restore the last chosen line.
 */
package it.vodafone.my190.domain.user

import it.vodafone.my190.authentication.data.model.Item
import it.vodafone.my190.authentication.data.model.NextAuthentication
import it.vodafone.my190.authentication.data.model.ValidAuthentication
import it.vodafone.my190.domain.user.User.AuthenticationState
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker

abstract class UserUseCaseAbstract(
    _user: User,
    private val storageManager: StorageManager,
    private val tealiumTracker: TealiumTracker
) {

    val user: IUser = _user

    fun clearUser() = user.clear()

    abstract fun onMsisdnSelected(msisdn: String?)

    /**
     * The order matters: clearUser runs first so nothing from a previous session survives,
     * setAutoLogin comes before updateUserItems because selectDefaultMsisdn reads isAuthenticated,
     * and the lines are set before hasPrepaidAndLandline reads them.
     */
    fun create(
        isAutologin: Boolean = false,
        isEnrichment: Boolean = false,
        authentication: ValidAuthentication
    ) {
        clearUser()
        user.setAuthenticationState(if (isEnrichment) AuthenticationState.ENRICHED else AuthenticationState.LOGGED)
        user.setPostpaid(isAutologin)
        user.setAccessToken(authentication.customer?.firstname)
        user.setCustomerCode(authentication.customer?.username)
        user.setUserName(authentication.customer?.lastname)
        user.setSessionId(authentication.customer?.email)
        user.setCustomerId(authentication.customer?.fiscalCode)
        user.setAccountId(authentication.contactId)
        user.setPhoneNumber(authentication.customerId)
        user.setPushEnabled(authentication.customer?.isJunior)
        val nextAuthentication = authentication is NextAuthentication
        user.setAutoLogin(nextAuthentication)
        tealiumTracker.setNextVersion(nextAuthentication)
        updateUserItems(authentication.items)
        user.setEmailVerified(hasPrepaidAndLandline(user.availableLines))
        // A login in this run starts a first-launch session (cleared again by clearUser).
        user.setFirstLaunchSession(true)
    }

    private fun selectDefaultMsisdn() {
        val msisdn = storageManager.msisdn
        // The stored msisdn is reused only if it is present, the session is not a
        // NextAuthentication, and it names a linked line. Otherwise the first prepaid line is
        // chosen, e.g. [landline L, prepaid P] selects P; with no prepaid line the first line is
        // chosen, and with no lines null is passed.
        if (msisdn.isNullOrEmpty() || user.isAuthenticated || user.findUserItem(msisdn) == null) {
            val defaultMsisdn = user.availableLines.firstOrNull { it.isPrepaid }?.msisdn ?: user.availableLines.firstOrNull()?.msisdn
            onMsisdnSelected(defaultMsisdn)
        } else onMsisdnSelected(msisdn)
    }

    private fun updateUserItems(items: List<Item>) {
        var prepaidIndex = 0
        val userItems = ArrayList<UserItem>(items.size)
        for (item in items) {
            val userItem = UserItem.fromItem(item)
            if (userItem.isPrepaid) prepaidIndex++
            userItems.add(userItem)
        }
        user.setLinkedLines(userItems)
        // True only when more than one line is prepaid, e.g. two prepaid lines plus one landline
        // gives true.
        user.setFirstLogin(prepaidIndex > 1)
        selectDefaultMsisdn()
    }

    /**
     * True only when at least one prepaid line and at least one landline line are present; the
     * result is stored through setEmailVerified.
     */
    private fun hasPrepaidAndLandline(userItemList: List<UserItem>): Boolean {
        if (userItemList.isEmpty()) return false
        if (!userItemList.any { it.isPrepaid }) return false
        return userItemList.any { it.isLandline }
    }

    // The current item (getCurrentUserItem) is declared in the Java subclass UserUseCase, so
    // Kotlin callers can read it both as a property and as a call.
}
