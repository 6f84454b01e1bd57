/*
 * Fetches the SIM or landline profile and publishes the answer to SimProfileDataModel.INSTANCE.
 * requestSimSwap gathers each user's stored consents from StorageManager into two agreements lists
 * and posts them for a SIM msisdn. loadLandlineProfile passes the stored consents map for a
 * landline number directly. Both end in sendProfileRequest, which updates the tracker from the
 * reply headers and body and then hands every outcome to the data model, including a failed call
 * reported as a response with HTTP code -1.
 */
package it.vodafone.my190.model.swapsim;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import it.vodafone.my190.datamodels.SimProfileDataModel;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.model.net.RetrofitRequester;
import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.net.simProfileMenuNotification.AgreementsRequest;
import it.vodafone.my190.model.net.simProfileMenuNotification.AgreementsRequestItem;
import it.vodafone.my190.model.net.simProfileMenuNotification.ProfileService;
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse;
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuRequest;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class SwapSimRepository {

    private final RetrofitWorker retrofitWorker;
    /**
     * Receives the encrypted msisdn header and the customer id from each successful profile reply.
     */
    private final TealiumTracker tracker;

    public SwapSimRepository(RetrofitWorker retrofitWorker, TealiumTracker tracker) {
        this.retrofitWorker = retrofitWorker;
        this.tracker = tracker;
    }

    /**
     * Turns one user's stored consents map into an AgreementsRequestItem. It returns null when the
     * map is null, and requestSimSwap adds that null to its list as is. Entries are cast to
     * String, so a non-string entry throws ClassCastException. Example: {value: "",
     * agreementsErrorTimestamp: "1650"} with fallback M gives item(1650L, null, null, M).
     */
    private AgreementsRequestItem buildAgreementsItem(Map agreementsMap, String fallbackValue) {
        Long agreementsErrorTimestamp = null;
        if (agreementsMap != null) {
            String agreementsErrorTimestampString = (String) agreementsMap.get("agreementsErrorTimestamp");
            String agreementsVersionError = (String) agreementsMap.get("agreementsVersionError");
            String agreementsVersion = (String) agreementsMap.get("agreementsVersion");
            // An empty or missing "value" falls back to the user's msisdn.
            String agreementsValue = !TextUtils.isEmpty((CharSequence) agreementsMap.get("value")) ? (String) agreementsMap.get("value") : fallbackValue;

            // An empty timestamp leaves it null; a non-numeric one makes Long.parseLong throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(agreementsErrorTimestampString))
                agreementsErrorTimestamp = Long.parseLong(agreementsErrorTimestampString);

            return new AgreementsRequestItem(agreementsErrorTimestamp, agreementsVersionError, agreementsVersion, agreementsValue);
        }

        return null;
    }

    public void loadLandlineProfile(String landlineNumber) {
        ProfileService service = retrofitWorker.createService(ProfileService.class);
        // Unlike requestSimSwap, the stored consents map for this number goes straight to the
        // service, and the reply is handled as device type "landline".
        sendProfileRequest(retrofitWorker.request(service.getSimProfileMenuNotification("landline", landlineNumber, StorageManager.getInstance().getConsentsPageInfo(landlineNumber))), "landline");
    }

    /**
     * Sends the stored agreements of the given users along with the sim profile request
     *
     * @param msisdn   sim msisdn
     * @param userList list of user items
     */
    public void requestSimSwap(String msisdn, List<UserItem> userList) {
        ProfileService service = retrofitWorker.createService(ProfileService.class);

        // Users whose isPrepaid() is true go into postpaid, and landline users go into landline. A
        // user flagged as both goes into both lists; null users and users without an msisdn are
        // skipped.
        List<AgreementsRequestItem> postpaid = new ArrayList<>();
        List<AgreementsRequestItem> landline = new ArrayList<>();
        if (!CollectionUtils.isEmpty(userList)) {
            for (UserItem ui : userList) {
                if (ui != null && !TextUtils.isEmpty(ui.getMsisdn())) {

                    if (ui.isPrepaid()) {
                        Map postpaidMap = StorageManager.getInstance().getConsentsPageInfo(ui.getMsisdn());
                        AgreementsRequestItem item = buildAgreementsItem(postpaidMap, ui.getMsisdn());
                        postpaid.add(item);
                    }

                    if (ui.isLandline()) {
                        Map landlineMap = StorageManager.getInstance().getConsentsPageInfo(ui.getMsisdn());
                        AgreementsRequestItem item = buildAgreementsItem(landlineMap, ui.getMsisdn());
                        landline.add(item);
                    }
                }
            }
        }

        // With a null or empty userList both lists stay empty, and the request is still sent for
        // msisdn.
        AgreementsRequest agreementsRequest = new AgreementsRequest(postpaid, landline);
        SimProfileMenuRequest simProfileMenuRequest = new SimProfileMenuRequest(agreementsRequest);
        RetrofitRequester<SimProfileMenuNotificationResponse> postSimProfileMenuNotification = retrofitWorker.request(service.postSimProfileMenuNotification(simProfileMenuRequest, "sim", msisdn));
        sendProfileRequest(postSimProfileMenuNotification, "sim");
    }

    /**
     * deviceType picks where the customer id is read on success: "sim" reads info, "landline"
     * reads info's session landline, and any other value sets none.
     */
    private void sendProfileRequest(RetrofitRequester<SimProfileMenuNotificationResponse> request, String deviceType) {
        request.subscribe(new RetrofitRequesterObserver<SimProfileMenuNotificationResponse>() {

            @Override
            public void onApiError(SimProfileMenuNotificationResponse responseObject, Headers headers) {
                SimProfileDataModel.INSTANCE.setSimProfileResponse(responseObject);
            }

            @Override
            public void onApiSuccess(SimProfileMenuNotificationResponse responseObject, Headers headers) {
                // OkHttp's Headers.get returns null when the header is absent, and that null goes
                // to the tracker as is.
                String msisdnCryptedByBackend = headers.get("x-enc-msisdn");
                tracker.setPersistentBo(msisdnCryptedByBackend);

                // A reply without result or info still reaches the data model; only the visitor id
                // update is skipped.
                if (responseObject.result != null && responseObject.result.info != null) {
                    switch (deviceType) {
                        case "sim":
                            tracker.setVisitorIdCustomer(responseObject.result.info.getCustomerId());
                            break;
                        case "landline":
                            if (responseObject.result.info.getSessionLandline() != null) {
                                tracker.setVisitorIdCustomer(responseObject.result.info.getSessionLandline().getCustomerId());
                            }
                            break;
                    }
                }

                SimProfileDataModel.INSTANCE.setSimProfileResponse(responseObject);
            }

            @Override
            public void onError(Throwable e) {
                SimProfileMenuNotificationResponse errorResponse = new SimProfileMenuNotificationResponse();
                // -1 marks a response built locally for a failed call, distinct from any HTTP
                // status the server sends.
                errorResponse.setHttpCode(-1);
                SimProfileDataModel.INSTANCE.setSimProfileResponse(errorResponse);
            }
        });
    }
}
