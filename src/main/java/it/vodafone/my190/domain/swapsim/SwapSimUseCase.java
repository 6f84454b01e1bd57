/*
 * Switches the app's active line and can roll the switch back. startSwapSim takes a snapshot into
 * userData: the current number, profile, user items and cached data. confirmSwap rebuilds the
 * inbox for the chosen line and asks SwapSimRepository for that line's profile. handleSwapResponse
 * turns the reply into a VFProfile; on failure it calls completeSwap, which restores the snapshot.
 * The snapshot must be taken before confirmSwap for a rollback to restore anything, and
 * completeSwap and clearUserData both discard it.
 */
package it.vodafone.my190.domain.swapsim;

import android.text.TextUtils;

import it.vodafone.my190.appsettings.AppSettingsUseCase;
import it.vodafone.my190.datamodels.DataModelUtils;
import it.vodafone.my190.domain.VFError;
import it.vodafone.my190.domain.user.IUser;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.domain.user.VFProfile;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.net.simProfileMenuNotification.Info;
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse;
import it.vodafone.my190.model.swapsim.SwapSimRepository;
import it.vodafone.my190.presentation.launch.ProfileFlowCompleted;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;

import java.util.Collections;
import java.util.List;

public class SwapSimUseCase {

    private final UserUseCase userUseCase;
    private final SwapSimRepository swapSimRepository;
    private final AppSettingsUseCase appSettingsUseCase;
    private final IBMUtils ibmUtils;

    /**
     * Null until startSwapSim runs, and null again after completeSwap or clearUserData. While it
     * is null, completeSwap restores nothing.
     */
    SwapSimUserData userData = null;

    public SwapSimUseCase(UserUseCase userUseCase, AppSettingsUseCase appSettingsUseCase, SwapSimRepository swapSimRepository, IBMUtils ibmUtils) {
        this.userUseCase = userUseCase;
        this.swapSimRepository = swapSimRepository;
        this.appSettingsUseCase = appSettingsUseCase;
        this.ibmUtils = ibmUtils;
    }

    private class SwapSimUserData {
        String msisdn;
        List profiles;
        VFProfile profile;
        DataModelUtils.UserDataCache userDataCache;
    }

    /**
     * Returns null for null info. Landline (2) and convergent (3) lines take their number from the
     * number field; other line types take it from msisdn. Profile type and group stay null when
     * the info carries no profile.
     */
    private VFProfile buildProfile(Info simProfileInfo, int lineType) {
        VFProfile result = null;
        if (simProfileInfo != null) {
            result = new VFProfile();
            result.lineType = lineType;

            if (lineType == 2 || lineType == 3) {
                result.msisdn = simProfileInfo.number;
            } else {
                result.msisdn = simProfileInfo.msisdn;
            }

            result.simId = simProfileInfo.simId;
            result.paymentType = simProfileInfo.paymentType;
            result.dataMirrorCode = simProfileInfo.dataMirrorCode;
            result.simType = simProfileInfo.simType;
            result.offer = simProfileInfo.offer;
            result.actions = simProfileInfo.actions;


            if (simProfileInfo.profile != null) {
                result.profileType = simProfileInfo.profile.type;
                result.profileGroup = simProfileInfo.profile.group;
            }
        }

        return result;
    }

    public void startSwapSim() {
        IUser user = userUseCase.getUser();
        userData = new SwapSimUserData();
        userData.msisdn = user.getCurrentMsisdn();
        userData.profile = user.getProfile();
        userData.profiles = user.getUserItems();
        userData.userDataCache = DataModelUtils.snapshotUserData();
    }

    public void clearUserData() {
        userData = null;
    }

    public void confirmSwap(String msisdn) {
        // Marks the profile flow as unfinished; completeSwap sets it back to finished.
        ProfileFlowCompleted.getInstance().setCompleted(false);

        IUser user = userUseCase.getUser();
        // Rebuild the inbox for the selected line
        List inbox = InboxDataModel.getInstance().getMessages();
        // Builds the inbox for the chosen number alone, labelled with the user's available lines,
        // and sets it with saveState false.
        List newInbox = ibmUtils.buildInbox(inbox, Collections.singletonList(msisdn),
                userUseCase.getUser().getAvailableLines());
        user.setInboxItems(newInbox, false);

        // Landline users load a landline profile by number. Every other user sends a SIM swap
        // request with the available lines.
        if (user.isLandline()) {
            swapSimRepository.loadLandlineProfile(msisdn);
        } else {
            swapSimRepository.requestSimSwap(msisdn, user.getAvailableLines());
        }
    }

    public void completeSwap() {
        ProfileFlowCompleted.getInstance().setCompleted(true);
        // Restores, in this order, the cached data, the selected number (in storage and on the
        // user), the active SIM id and then the saved profile.
        if (userData != null) {
            DataModelUtils.restoreUserData(userData.userDataCache);
            userUseCase.onMsisdnSelected(userData.msisdn);
            IUser user = userUseCase.getUser();
            if (userData.profile != null) {
                user.setActiveSimId(userData.profile.simId);
            }
            userUseCase.updateProfile(userData.profile);
            user.setInboxItems(userData.profiles, false);
            userData = null;
        }
    }

    public VFError handleSwapResponse(SimProfileMenuNotificationResponse response) {
        VFError error;
        error = RetrofitWorker.toVFError(response);
        IUser user = userUseCase.getUser();
        // A profile is built only when the reply has no error and carries result info. Otherwise
        // the swap is rolled back through completeSwap. In that case the returned error can still
        // be null, when the reply had no error but lacked result info.
        if (error == null && response.result != null && response.result.info != null) {
            // The checks run in the order SIM, landline, convergent, so a user matching more than
            // one gets the first match. A user matching none keeps 0, the value VFProfile treats
            // as a prospect.
            int lineType = 0;
            if (user.isSim()) {
                lineType = 1;
            } else if (user.isLandline()) {
                lineType = 2;
            } else if (user.isConvergent()) {
                lineType = 3;
            }

            VFProfile vfProfile = buildProfile(response.result.info, lineType);

            if (vfProfile != null) {
                user.setActiveSimId(vfProfile.simId);
            }
            userUseCase.updateProfile(vfProfile);
        } else {
            completeSwap();
        }
        return error;
    }

    /**
     * Repeats confirmSwap for the line already selected, if there is one. updatePrivateKey is
     * called whether or not the number is empty.
     */
    public void refreshSwapSim() {
        String msisdn = userUseCase.getUser().getCurrentMsisdn();
        if (!TextUtils.isEmpty(msisdn)) {
            confirmSwap(msisdn);
        }

        appSettingsUseCase.updatePrivateKey(msisdn);
    }
}
