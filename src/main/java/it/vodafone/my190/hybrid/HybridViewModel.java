/*
 * View model behind the hybrid screen. It saves consent results that arrive as a payload map and
 * exposes user and feature checks. handleAgreements takes the old format when the map has a
 * parameters entry and the new format otherwise. Each path parses a JSON string with Gson on an io
 * thread and writes through StorageManager, logging any failure instead of passing it on. Storage
 * and the hybrid use case live in AbsHybridViewModel and are reached through its getters.
 */
package it.vodafone.my190.hybrid;

import android.app.Application;

import com.google.android.gms.common.util.CollectionUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.datamodels.SimProfileDataModel;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.IUser;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.hybrid.model.AgreementsData;
import it.vodafone.my190.hybrid.model.AgreementsError;
import it.vodafone.my190.hybrid.model.AgreementsItem;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigKt;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.configuration.Agreements;
import it.vodafone.my190.model.net.configuration.AgreementsKt;
import it.vodafone.my190.model.utils.GsonUtils;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import java.util.ArrayList;
import java.util.Map;

public class HybridViewModel extends AbsHybridViewModel {

    private static final String TAG = HybridViewModel.class.getName();
    private final SimNotificationsUseCase simNotificationsUseCase;
    private final UserUseCase userUseCase;

    HybridViewModel(
            Application application,
            HybridUseCase hybridUseCase,
            SimNotificationsUseCase simNotificationsUseCase,
            UserUseCase userUseCase,
            StorageManager storageManager,
            TealiumTracker tealiumTracker, DeepLinkExecutor deepLinkExecutor,
            String sessionKey, NetConfigInfoProvider netConfigInfoProvider) {

        super(application, userUseCase, storageManager, hybridUseCase, tealiumTracker, deepLinkExecutor,
                sessionKey, netConfigInfoProvider);
        this.simNotificationsUseCase = simNotificationsUseCase;
        this.userUseCase = userUseCase;
    }

    /**
     * The feature is on only when HybridUseCase.isHybridAllowed holds, meaning a postpaid user on
     * a non-tablet device.
     */
    public boolean isFeatureEnabled() {
        return getHybridUseCase().isHybridAllowed();
    }

    /**
     * Returns Void only to fit Completable.fromCallable, which ignores the result.
     */
    private Void persistNewAgreements(Map<String, Object> payload) {
        // The cast throws if the value is not a String. It runs inside the Completable, so the
        // subscribe error handler logs the failure.
        String json = (String) payload.get("agreementsData");
        AgreementsData agreementsData = GsonUtils.getGson().fromJson(json, AgreementsData.class);
        // A null JSON string makes Gson return null, and then nothing is saved.
        if (agreementsData != null) {
            ArrayList<AgreementsItem> landlines = agreementsData.getLandlines();
            if (!CollectionUtils.isEmpty(landlines)) {
                for (AgreementsItem landline : landlines) {
                    // Landlines look up their agreement with true and sims with false. The last
                    // argument is true when success is missing or false: success=null or false
                    // stores true, and success=true stores false.
                    getStorageManager().saveConsentsPageInfo(landline.getValue(), SimProfileDataModel.instance.findAgreement(landline.getValue(), true), landline.getSuccess() == null || !landline.getSuccess());
                }
            }

            ArrayList<AgreementsItem> sims = agreementsData.getSims();
            if (!CollectionUtils.isEmpty(sims)) {
                for (AgreementsItem sim : sims) {
                    getStorageManager().saveConsentsPageInfo(sim.getValue(), SimProfileDataModel.instance.findAgreement(sim.getValue(), false), sim.getSuccess() == null || !sim.getSuccess());
                }
            }
        }
        return null;
    }

    private Void persistOldAgreements(Map<String, Object> payload) {
        // Reads the same key that made handleAgreements choose this path.
        String data = (String) payload.get("parameters");
        AgreementsError agreementsData = GsonUtils.getGson().fromJson(data, AgreementsError.class);
        // isError stays null when nothing was parsed or the error field is absent, and in that
        // case nothing is saved.
        final Boolean isError = agreementsData != null ? agreementsData.getError() : null;
        if (isError != null) {
            IUser currentUser = userUseCase.getUser();
            // The msisdn comes from the active user and the version from the remote config
            // agreements, not from the payload.
            Agreements localAgreements = AgreementsKt.toAgreements(RemoteConfigKt.getAgreements());
            getStorageManager().saveConsentsPageInfo(currentUser.getActiveUserItem().getMsisdn(), localAgreements.getConsentsVersion(), isError);
        }
        return null;
    }

    void handleAgreements(Map<String, Object> payload) {
        // Only whether the parameters value is non-null picks the path. Its content is parsed
        // later, off the main thread.
        Object json = payload.get("parameters");
        if (json != null) {
            saveAgreementsOld(payload);
        } else {
            saveAgreementsNew(payload);
        }
    }

    private void saveAgreementsNew(Map<String, Object> payload) {
        try {
            // Saving runs on the io scheduler and completion is observed on the main thread. The
            // empty success callback means nothing is signalled when saving ends.
            Completable.fromCallable(() -> persistNewAgreements(payload))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> { }, e -> MyVFLog.v(TAG, "saveAgreementsNew: FAILED; Message = " + e.getMessage()));
        } catch (Throwable e) {
            // Catches only errors raised while building or subscribing the chain. Errors inside
            // the persist step reach the subscribe error handler instead.
            MyVFLog.v(TAG, "saveAgreementsNew: FAILED; Message = " + e.getMessage());
        }

    }

    private void saveAgreementsOld(Map<String, Object> payload) {
        try {
            // Same threading and error logging as saveAgreementsNew, but with the old-format
            // parser.
            Completable.fromCallable(() -> persistOldAgreements(payload))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> { }, e -> MyVFLog.v(TAG, "saveAgreementsOld: FAILED; Message = " + e.getMessage()));
        } catch (Throwable e) {
            MyVFLog.v(TAG, "saveAgreementsOld: FAILED; Message = " + e.getMessage());
        }

    }

    /**
     * Passes both values to SimNotificationsUseCase.checkArguments; this method does no checking
     * of its own.
     */
    public void updateSimNotification(String notificationId, String acknowledgeTime) {
        simNotificationsUseCase.checkArguments(notificationId, acknowledgeTime);
    }

    public IUser getCurrentUser() {
        return userUseCase.getUser();
    }
}
