/*
 * Reports push-notification reads and campaign tracking to a notification API through the shared
 * ApiClient. trackKeycode and trackCampaignSource read fields from the RequestParams through
 * PushMessageHelper, cut the keycode to length and pass everything to sendTracking, which posts a
 * TrackingRequest via markCvmRead. fetchMessage instead posts a MessageReadRequest via
 * markRtmRead. Each call first tries to read the current session id and uses it, with a trailing
 * slash, as a path prefix, or an empty prefix when there is none. Results reach the optional
 * Callback2 asynchronously, and null parameters make a public method return without sending
 * anything or calling the callback.
 */
package it.vodafone.my190.pushibm;

import android.text.TextUtils;

import it.vodafone.my190.domain.w.SessionManagerImpl;
import push.inbox.client.api.RequestParams;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;

import okhttp3.Headers;

public class PushIbmService {
    /**
     * Used both to build the NotificationApi proxy and to enqueue each request, so all calls share
     * one client configuration.
     */
    private final ApiClient client;

    public PushIbmService(ApiClient client) {
        this.client = client;
    }

    public void trackKeycode(RequestParams parameters,
                             final Callback2<ReadCvmResponse> callback) {
        if (parameters != null) {
            String userKey = null;
            // Any Throwable from the session lookup is swallowed, so userKey stays null and the
            // request is still sent with an empty path prefix.
            try {
                SessionManagerImpl session = new SessionManagerImpl();
                userKey = session.getSession().getId();
            } catch (Throwable ignored) {}

            String keycode = PushMessageHelper.resolveProperty(parameters, "keycode", false);
            String campaignSource = PushMessageHelper.resolveProperty(parameters, "campaign_code", false);
            // The fallback applies only when both values are empty; if just the keycode is
            // present, campaignSource keeps whatever was resolved, possibly null.
            if (TextUtils.isEmpty(keycode) && TextUtils.isEmpty(campaignSource)) {
                // neither code present: fall back to the default campaign source
                campaignSource = "IMC";
            }
            String buttonUrl = parameters.getActionUrl();
            String truncatedKeycode = truncateKeycode(keycode);

            // Only keycode and buttonUrl are turned into "" when null; treatment code, cycle and
            // sim id are passed exactly as resolved, possibly null.
            sendTracking(userKey,
                    PushMessageHelper.getAppKey(),
                    PushMessageHelper.getUserId(),
                    PushMessageHelper.getChannelId(),
                    PushMessageHelper.resolveProperty(parameters, "treatment_code", false),
                    truncatedKeycode == null ? "" : truncatedKeycode, campaignSource,
                    PushMessageHelper.resolveProperty(parameters, "cycle", false),
                    PushMessageHelper.resolveProperty(parameters, "sim_id", false),
                    buttonUrl != null ? buttonUrl : "", callback);
        }
    }

    public void fetchMessage(RequestParams parameters,
                             final Callback2<ReadRtmResponse> callback) {
        if (parameters != null) {
            String userKey = null;
            try {
                SessionManagerImpl session = new SessionManagerImpl();
                userKey = session.getSession().getId();
            } catch (Throwable ignored) {}

            // The campaign code and message id are read as they are, with no truncation or
            // defaulting, unlike the tracking path.
            MessageReadRequest request = new MessageReadRequest(
                    PushMessageHelper.resolveProperty(parameters, "campaign_code", false),
                    PushMessageHelper.resolveProperty(parameters, "message_id", false));

            NotificationApi api = client.create(NotificationApi.class);
            // With session id "abc" the prefix is "abc/"; with no session it is "", so the
            // endpoint path has no user segment.
            client.request(api.markRtmRead(userKey != null ? userKey + "/" : "", request))
                    .enqueue(new ApiCallback<ReadRtmResponse>() {
                @Override
                public void onSuccessResponse(ReadRtmResponse response, Headers headers) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }

                @Override
                public void onFailedResponse(ReadRtmResponse response, Headers headers) {
                    if (callback != null) {
                        // A non-successful HTTP response is turned into an error from its parsed
                        // body.
                        callback.onError(ApiClient.parseApiError(response));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (callback != null) {
                        // Transport failures carry no response, so the error is built from null
                        // and the Throwable itself is not forwarded.
                        callback.onError(ApiClient.parseApiError(null));
                    }
                }
            });
        }
    }

    /**
     * Differs from trackKeycode in reading "campaign_source" rather than "campaign_code" and in
     * never substituting the "IMC" default.
     */
    public void trackCampaignSource(RequestParams parameters,
                                    final Callback2<ReadCvmResponse> callback) {
        if (parameters != null) {
            String userKey = null;
            try {
                SessionManagerImpl session = new SessionManagerImpl();
                userKey = session.getSession().getId();
            } catch (Throwable ignored) {}

            String campaignSource = PushMessageHelper.resolveProperty(parameters, "campaign_source", false);
            String keycode = truncateKeycode(PushMessageHelper.resolveProperty(parameters, "keycode", false));
            String buttonUrl = parameters.getActionUrl();

            sendTracking(userKey, PushMessageHelper.getAppKey(),
                    PushMessageHelper.getUserId(),
                    PushMessageHelper.getChannelId(),
                    PushMessageHelper.resolveProperty(parameters, "treatment_code", false),
                    keycode == null ? "" : keycode,
                    campaignSource,
                    PushMessageHelper.resolveProperty(parameters, "cycle", false),
                    PushMessageHelper.resolveProperty(parameters, "sim_id", false),
                    buttonUrl != null ? buttonUrl : "", callback);
        }
    }

    /**
     * Common tail of both tracking entry points; a new NotificationApi proxy is created on every
     * call.
     */
    private void sendTracking(String userKey, String appKey, String userId, String channelId,
                              String campaignCode, String keycode, String campaignSource,
                              String campaignCycle, String simId, String buttonUrl,
                              final Callback2<ReadCvmResponse> callback) {
        TrackingRequest trackingRequest =
                new TrackingRequest(appKey, userId, channelId, campaignCode, keycode, campaignSource,
                        campaignCycle, simId, buttonUrl);
        NotificationApi api = client.create(NotificationApi.class);
        client.request(api.markCvmRead(userKey != null ? userKey + "/" : "", trackingRequest))
                .enqueue(new ApiCallback<ReadCvmResponse>() {
            @Override
            public void onSuccessResponse(ReadCvmResponse response, Headers headers) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailedResponse(ReadCvmResponse response, Headers headers) {
                if (callback != null) {
                    // Callers receive the same onError path for HTTP failures and for transport
                    // errors below, so they cannot tell them apart by callback alone.
                    callback.onError(ApiClient.parseApiError(response));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (callback != null) {
                    callback.onError(ApiClient.parseApiError(null));
                }
            }
        });
    }

    /**
     * Keeps at most the first 35 characters, so a 40-character keycode loses its last 5; null and
     * empty values are returned unchanged, which is why callers still map null to "".
     */
    private String truncateKeycode(String keycode) {
        if (!TextUtils.isEmpty(keycode) && keycode.length() > 35) {
            return keycode.substring(0, 35);
        }
        return keycode;
    }
}
