/*
 * Reports to the app backend that an inbox message was read. markAsRead and markAsReadImc each
 * read the current user's msisdn, take message fields through IBMUtils.resolveMessageValue and
 * take app key, user id and channel id from AcousticRegistrationDetails. Both then meet in
 * performReadExternal, which posts to the cvm endpoint. markAsReadRtm posts a two-field request to
 * the rtm endpoint instead. Results reach the optional VFCallback asynchronously through the
 * RetrofitWorker subscription, but an early return for a null message or missing msisdn never
 * calls the callback.
 */
package it.vodafone.my190.pushnotification.pushibm.repository;

import android.text.TextUtils;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.VFCallback;
import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.pushnotification.pushibm.AcousticRegistrationDetails;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;
import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationRTMReadExternalRequest;
import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationRTMReadExternalResponse;
import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationReadExternalRequest;
import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationReadExternalResponse;

import okhttp3.Headers;

/**
 * The implementation of {@link IIBMRepository}.
 */
public class IBMRepository implements IIBMRepository {
    private static final String TAG = "IBMRepository";

    private final RetrofitWorker retrofitWorker;

    private final UserUseCase userUseCase;

    private final IBMUtils ibmUtils;

    /**
     * Provides the registration identifiers that are copied into every cvm read request.
     */
    private final AcousticRegistrationDetails acousticRegistrationDetails;

    /**
     * Simple constructor.
     *
     * @param retrofitWorker the reference to RetrofitWorker for calling the APIs.
     * @param userUseCase    the reference to User UseCase.
     * @param ibmUtils       the reference to IBMUtils.
     */
    public IBMRepository(RetrofitWorker retrofitWorker, UserUseCase userUseCase, IBMUtils ibmUtils, AcousticRegistrationDetails details) {
        this.retrofitWorker = retrofitWorker;

        this.userUseCase = userUseCase;

        this.ibmUtils = ibmUtils;

        acousticRegistrationDetails = details;
    }

    /**
     * Variant that takes campaign_source from the message itself, where markAsReadImc derives it
     * from keycode and campaign_code.
     */
    public void markAsRead(InboxMessage messageAcoustic, final VFCallback vfCallback) {
        String testMsisdn;

        if (messageAcoustic == null) {
            return;
        }

        // Any Throwable here, including the NullPointerException from a null user, is logged at
        // debug level and treated as no msisdn, so the method ends without a request and without
        // calling vfCallback.
        try {
            testMsisdn = userUseCase.getUser().getMsisdn();
        } catch (Throwable t) {
            MyVFLog.d(TAG, t.getMessage(), t);
            testMsisdn = null;
        }

        final String msisdn = testMsisdn;

        if (msisdn == null) {
            return;
        }

        String campaignSource = ibmUtils.resolveMessageValue(messageAcoustic, "campaign_source", false);

        String keycodeReal = ibmUtils.resolveMessageValue(messageAcoustic, "keycode", false);
        // The keycode is cut to at most 35 characters and null becomes "", so the request never
        // carries a null keycode. For example, a 40-character keycode keeps its first 35
        // characters.
        String truncatedKeycode = truncateKeycode(keycodeReal);
        keycodeReal = truncatedKeycode == null ? "" : truncatedKeycode;

        String appKeyReal = acousticRegistrationDetails.getAppKey();
        String userIdReal = acousticRegistrationDetails.getUserId();
        String channelIdReal = acousticRegistrationDetails.getChannelId();

        // Treatment code, cycle and sim id are passed on exactly as resolveMessageValue returns
        // them, with no default for null.
        String treatmentCode = ibmUtils.resolveMessageValue(messageAcoustic, "treatment_code", false);
        String cycle = ibmUtils.resolveMessageValue(messageAcoustic, "cycle", false);
        String simId = ibmUtils.resolveMessageValue(messageAcoustic, "sim_id", false);
        String messageId = messageAcoustic.getInboxMessageId();
        // A null inbox message id is sent as "".
        messageId = messageId != null ? messageId : "";

        performReadExternal(msisdn, appKeyReal, userIdReal, channelIdReal, treatmentCode, keycodeReal, campaignSource, cycle, simId, messageId, vfCallback);
    }

    /**
     * Needs only the msisdn, campaign_code and message_id, and skips the registration details
     * entirely.
     */
    public void markAsReadRtm(InboxMessage messageAcoustic, final VFCallback vfCallback) {
        String testMsisdn;

        if (messageAcoustic == null) {
            return;
        }

        try {
            testMsisdn = userUseCase.getUser().getMsisdn();
        } catch (Throwable t) {
            MyVFLog.d(TAG, t.getMessage(), t);
            testMsisdn = null;
        }

        final String msisdn = testMsisdn;

        if (msisdn == null) {
            return;
        }

        String campaignCode = ibmUtils.resolveMessageValue(messageAcoustic, "campaign_code", false);
        String rtmMessageId = ibmUtils.resolveMessageValue(messageAcoustic, "message_id", false);

        NotificationRTMReadExternalRequest notificationReadExternalRequest = new NotificationRTMReadExternalRequest(campaignCode, rtmMessageId);

        // A new service proxy is created for each call, and nothing is stored between calls.
        final NotificationReadExternalService service = retrofitWorker.createService(NotificationReadExternalService.class);

        retrofitWorker.request(service.readRtmNotification(msisdn, notificationReadExternalRequest))
                .subscribe(new RetrofitRequesterObserver<NotificationRTMReadExternalResponse>() {

                    // The response received is turned into the error passed to the callback, and
                    // every callback use is null-checked because vfCallback is optional.
                    @Override
                    public void onApiError(NotificationRTMReadExternalResponse response, Headers responseHeaders) {
                        if (vfCallback != null) {
                            vfCallback.onError(RetrofitWorker.toApiError(response));
                        }
                    }

                    // No response exists on this path, so toApiError gets null and the Throwable
                    // itself is not passed to the callback.
                    @Override
                    public void onError(Throwable e) {
                        if (vfCallback != null) {
                            vfCallback.onError(RetrofitWorker.toApiError(null));
                        }
                    }

                    @Override
                    public void onApiSuccess(NotificationRTMReadExternalResponse response, Headers responseHeaders) {
                        if (vfCallback != null) {
                            vfCallback.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * Handles messages that may lack a campaign source. campaign_code serves as the source, with
     * "IMC" as the fallback.
     */
    public void markAsReadImc(InboxMessage messageAcoustic, final VFCallback vfCallback) {
        String testMsisdn;

        if (messageAcoustic == null) {
            return;
        }

        try {
            testMsisdn = userUseCase.getUser().getMsisdn();
        } catch (Throwable t) {
            MyVFLog.d(TAG, t.getMessage(), t);
            testMsisdn = null;
        }

        final String msisdn = testMsisdn;

        if (msisdn == null) {
            return;
        }

        String keycode = ibmUtils.resolveMessageValue(messageAcoustic, "keycode", false);
        String campaignCode = ibmUtils.resolveMessageValue(messageAcoustic, "campaign_code", false);

        // "IMC" is chosen only when both keycode and campaign code are empty. Otherwise
        // campaignCode is used even if it alone is empty: keycode "K1" with campaign code "" gives
        // a source of "".
        String campaignSource = TextUtils.isEmpty(keycode) && TextUtils.isEmpty(campaignCode) ? "IMC" : campaignCode;

        String appKeyReal = acousticRegistrationDetails.getAppKey();
        String userIdReal = acousticRegistrationDetails.getUserId();
        String channelIdReal = acousticRegistrationDetails.getChannelId();

        String treatmentCode = ibmUtils.resolveMessageValue(messageAcoustic, "treatment_code", false);
        String cycle = ibmUtils.resolveMessageValue(messageAcoustic, "cycle", false);
        String simId = ibmUtils.resolveMessageValue(messageAcoustic, "sim_id", false);
        String messageId = messageAcoustic.getInboxMessageId();
        messageId = messageId != null ? messageId : "";

        // The emptiness test above uses the untruncated keycode, which gives the same result
        // because truncation never empties a non-empty string.
        String keycodeReal = truncateKeycode(keycode);
        keycodeReal = keycodeReal == null ? "" : keycodeReal;

        performReadExternal(msisdn, appKeyReal, userIdReal, channelIdReal, treatmentCode, keycodeReal, campaignSource, cycle, simId, messageId, vfCallback);
    }

    /**
     * Returns the input unchanged when it is null, empty or at most 35 characters. A 35-character
     * keycode is kept whole, and a 36-character one loses its last character. Callers map a null
     * result to "".
     */
    private String truncateKeycode(String keycodeReal) {
        int keyCodeMaxLength = 35;

        if (!TextUtils.isEmpty(keycodeReal) && keycodeReal.length() > keyCodeMaxLength) {
            keycodeReal = keycodeReal.substring(0, keyCodeMaxLength);
        }
        return keycodeReal;
    }

    /**
     * Shared by markAsRead and markAsReadImc. The nine values reach the request positionally, so
     * their order must match the NotificationReadExternalRequest constructor.
     */
    private void performReadExternal(final String msisdn, String appKeyReal, String userIdReal, String channelIdReal,
                                     String treatmentCode, String keycodeReal, String campaignSource, String cycle, String simId,
                                     String messageId, final VFCallback vfCallback) {

        NotificationReadExternalRequest notificationReadExternalRequest = new NotificationReadExternalRequest(appKeyReal, userIdReal,
                channelIdReal, treatmentCode, keycodeReal, campaignSource, cycle, simId, messageId);

        final NotificationReadExternalService service = retrofitWorker.createService(NotificationReadExternalService.class);

        // The call runs only once subscribe attaches the observer, and the outcome arrives later
        // through one of the three overrides, never as a return value.
        retrofitWorker.request(service.readCvmNotification(msisdn, notificationReadExternalRequest))
                .subscribe(new RetrofitRequesterObserver<NotificationReadExternalResponse>() {

                    // Mirrors the rtm observer: an unsuccessful response is converted with
                    // toApiError and handed to the optional callback.
                    @Override
                    public void onApiError(NotificationReadExternalResponse response, Headers responseHeaders) {
                        if (vfCallback != null) {
                            vfCallback.onError(RetrofitWorker.toApiError(response));
                        }
                    }

                    // The Throwable is not forwarded; the callback gets toApiError(null).
                    @Override
                    public void onError(Throwable e) {
                        if (vfCallback != null) {
                            vfCallback.onError(RetrofitWorker.toApiError(null));
                        }
                    }

                    // The success callback receives the whole response object.
                    @Override
                    public void onApiSuccess(NotificationReadExternalResponse response, Headers responseHeaders) {
                        if (vfCallback != null) {
                            vfCallback.onSuccess(response);
                        }
                    }
                });
    }
}
