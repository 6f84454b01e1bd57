/*
 * Works on the session's IUser, obtained through the inherited getUser, for line selection,
 * session checks, menus, push flags and the inbox. Line changes go through onMsisdnSelected, which
 * writes the number both to StorageManager and to the user. updateSelectedUserItem builds on it
 * and ends by rebuilding the inbox from the stored push messages. setCurrentMenu copies the menu
 * sections onto the user; for prospects it also wipes the WebView cookies and the persisted number
 * list.
 */
package it.vodafone.my190.domain.user;

import android.webkit.CookieManager;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.model.net.menu.model.Menu;
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo;
import it.vodafone.my190.pushnotification.AcousticUseCase;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import java.util.ArrayList;
import java.util.List;

public class UserUseCase extends UserUseCaseAbstract {
    private static final String TAG = UserUseCase.class.getSimpleName();
    private final StorageManager storageManager;
    private final AcousticUseCase acousticUseCase;
    private final IBMUtils ibmUtils;

    public UserUseCase(StorageManager storageManager, User user, AcousticUseCase acousticUseCase, TealiumTracker tealiumTracker, IBMUtils ibmUtils) {
        super(user, storageManager, tealiumTracker);
        this.storageManager = storageManager;
        this.acousticUseCase = acousticUseCase;
        this.ibmUtils = ibmUtils;
    }

    private void clearCookies() {
        // Cookie removal is asynchronous, and the callback ignores its result, so nothing waits
        // for completion.
        CookieManager.getInstance().removeAllCookies(UserUseCase::onCookieRemoved);
        MyVFLog.debug("PERS_COOKIE", "cancellazione cookie");
    }

    private static void onCookieRemoved(Boolean value) {
    }

    /**
     * Replaces the persistent number-cookie list in storage; setCurrentMenu passes an empty list
     * to clear it.
     */
    private void persistList(List<String> listToPersist) {
        MyVFLog.debug("PERS_COOKIE", "listToPersist = " + listToPersist);
        storageManager.setPersistentMsisdnCookie(listToPersist);
    }

    /**
     * Falls back to the active item when the user has no current item. Both can be null.
     */
    public UserItem getCurrentUserItem() {
        IUser user = getUser();
        UserItem item = user.getCurrentUserItem();
        return item != null ? item : user.getActiveUserItem();
    }

    public void updateProfile(VFProfile vfProfile) {
        getUser().setProfile(vfProfile);
    }

    public void updateSelectedUserItem(UserItem userItem) {
        // A null item is logged and ignored, so the selection stays as it was.
        if (userItem == null) {
            MyVFLog.warn(TAG, "Attempting to update with null UserItem");
            return;
        }
        IUser user = getUser();
        // The number is stored before the item is updated. Landline items then refresh the
        // Acoustic fixed-number attribute, and the inbox is rebuilt last, for the new line.
        onMsisdnSelected(userItem.getMsisdn());
        user.updateUserItem(userItem);

        if (userItem.isLandline()) {
            sendAcousticUserData();
        }

        refreshInbox();

        MyVFLog.debug(TAG, "Updated selected UserItem: " + userItem.getMsisdn());
    }

    @Override
    public void onMsisdnSelected(String msisdn) {
        storageManager.setMsisdn(msisdn);
        getUser().setSelectedMsisdn(msisdn);
    }

    /**
     * Requires a postpaid, trial or prepaid user whose line profile has arrived and is not
     * corporate, and who has an active item.
     */
    public boolean hasValidSession() {
        return (getUser().isPostpaid() || getUser().isTrialUser() || getUser().isPrepaidAccount()) &&
                getUser().getProfile() != null && !getUser().getProfile().isCorporate() &&
                getUser().getActiveUserItem() != null;
    }

    public void clearSessionFlags() {
        storageManager.setAutoLogin(false);
        storageManager.saveCredentials("","");
    }

    /**
     * Reads the user's getMsisdn, whereas getCurrentCode below reads getCurrentMsisdn. These are
     * two different user getters.
     */
    public String getCurrentMsisdn() {
        return getUser().getMsisdn();
    }

    public MFAUserInfo getMfaUserInfo() {
        return getUser().getMfaUserInfo();
    }

    public String getCurrentCode() {
        return getUser().getCurrentMsisdn();
    }

    /**
     * Returns null when there is no current number or when the line is neither SIM nor landline.
     * SIM is checked first.
     */
    public String getAccountType() {
        String accountType = null;
        IUser userItem = getUser();
        if (userItem.getCurrentMsisdn() != null) {
            if (userItem.isSim()) {
                accountType = "sim";
            } else if (userItem.isLandline()) {
                accountType = "landline";
            }
        }
        return accountType;
    }

    public Boolean getPushEnabled() {
        return getUser().getPushNotifications();
    }

    /**
     * True when there is no profile, when its simType is corporate, or when its lineType is 0.
     */
    public boolean isProfileIncomplete() {
        return getUser().getProfile() == null
                || getUser().getProfile().isCorporate()
                || getUser().getProfile().isProspect();
    }

    public void sendAcousticUserData() {
        // Any exception is logged and swallowed, so callers such as updateSelectedUserItem carry
        // on.
        try {
            acousticUseCase.updateFixedNumberAttribute(getUser());
        } catch (Exception e) {
            MyVFLog.error(TAG, e.getMessage(), e);
        }
    }

    public void setCurrentMenu(Menu menu) {
        MyVFLog.debug("PERS_COOKIE", "setCurrentMenu");
        IUser u = getUser();
        // The bottom menu becomes the menu links, the main menu the sections and the top menu the
        // authorizations. A null menu or section throws inside the try and is logged; any
        // assignments made before the throw stay in place, and the prospect check still runs.
        try {
            u.setMenuLinks(menu.getSection().getBottomMenu());
            u.setMenuSections(menu.getSection().getMainMenu());
            u.setMenuAuthorizations(menu.getSection().getTopMenu());
        } catch (Exception e) {
            MyVFLog.logError(e.getMessage());
        }
        MyVFLog.debug("PERS_COOKIE", "setCurrentMenu isProspect = " + u.isProspect());
        if (u.isProspect()) {
            MyVFLog.debug("PERS_COOKIE", "setCurrentMenu cancello dati per utente prospect");
            clearCookies();
            persistList(new ArrayList<>());
        }
    }

    public void setPushFlag(Boolean value) {
        getUser().setNotificationEnabled(value);
    }

    public void setMfaUserInfo(MFAUserInfo mfaUserInfo) {
        getUser().setMfaUserInfo(mfaUserInfo);
    }

    /**
     * Builds the inbox from the stored push messages, the user's inbox tags and the available
     * lines, then replaces the user's inbox with saveState false.
     */
    public void refreshInbox() {
        IUser user = getUser();
        List inbox = ibmUtils.buildInbox(InboxDataModel.getInstance().getMessages(), user.getInboxTags(), user.getAvailableLines());
        user.setInboxItems(inbox, false);
    }
}
