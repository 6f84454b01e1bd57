/*
 * Wraps a Retrofit ApiService for one base URL, and getInstance caches a single client that a new
 * URL replaces. getMessagesDetailed subscribes to the download on an io thread and times it. On
 * the main thread it reports either the list with 200 or the failure's HTTP code. getMessages
 * reduces this to a list-only callback. Status changes (read, deleted, remind) and the opened
 * event each build a one-element body and pass through deliver, which sends each outcome to the
 * callback as one boolean on the main thread.
 */
package it.vodafone.my190.pushnotification.pushibm.repository;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.pushnotification.pushibm.repository.model.DownloadInboxRequest;
import it.vodafone.my190.pushnotification.pushibm.repository.model.IBMNotificationsResponse;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the message-center inbox API (see {@link ApiService}): downloads the inbox of a channel, updates
 * the status of its messages (read, deleted, remind type) and reports inbox events. Every call is keyed by
 * app key, user id and channel id; callbacks run on the main thread.
 */
public class Api {
    private static final String TAG = "IBMApi";

    /**
     * Guarded by the synchronized getInstance. Callers that kept the old instance after a URL
     * change keep using the old base URL.
     */
    private static Api instance;

    private final String baseUrl;
    private final ApiService service;

    /**
     * One instance per base URL; a new base URL (the IBM remote configuration's apiConfig) replaces it.
     */
    public static synchronized Api getInstance(Context context, String apiConfig) {
        // Example: the first call with URL A builds a client, a second call with A reuses it, and
        // a call with B builds a new one. Retrofit's baseUrl throws on null and requires the URL's
        // path to end with a slash.
        if (instance == null || !instance.baseUrl.equals(apiConfig)) {
            instance = new Api(apiConfig);
        }
        return instance;
    }

    private Api(String baseUrl) {
        this.baseUrl = baseUrl;
        // The Gson converter maps JSON bodies, and the RxJava2 adapter makes the service methods
        // return Single.
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Both outcomes reach the caller as a list, and a failure arrives as an empty one. Callers
     * therefore cannot tell a failed download from an empty inbox.
     */
    public void getMessages(String appKey, String userId, String channelId, final InboxMessagesCallback callback) {
        getMessagesDetailed(appKey, userId, channelId, new InboxMessagesDetailedCallback() {
            @Override
            public void onMessagesDownloaded(List<InboxMessage> list, int responseCode, long duration) {
                callback.onMessagesDownloaded(list);
            }

            @Override
            public void onMessagesFailed(int responseCode, long duration, String failureReason) {
                // Collections.emptyList is immutable, so callers must not add to it.
                callback.onMessagesDownloaded(Collections.<InboxMessage>emptyList());
            }
        });
    }

    public void getMessagesDetailed(String appKey, String userId, String channelId, final InboxMessagesDetailedCallback callback) {
        // The start time is taken before subscribing. The reported duration therefore covers the
        // thread hops as well as the network round trip, in milliseconds.
        final long start = System.currentTimeMillis();
        // The call only starts on subscribe. The request runs on an io thread, and both callbacks
        // run on the main thread.
        service.downloadInbox(appKey, userId, channelId, new DownloadInboxRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A missing list becomes an empty mutable list, so onMessagesDownloaded never
                    // receives null.
                    List<InboxMessage> messages = response.getMessages() != null ? response.getMessages() : new ArrayList<>();
                    // The Single emits only a parsed body, so this branch always reports 200.
                    // Non-2xx answers arrive as HttpException in the error branch.
                    callback.onMessagesDownloaded(messages, HttpURLConnection.HTTP_OK, System.currentTimeMillis() - start);
                }, error -> {
                    MyVFLog.w(TAG, error.getMessage(), error);
                    // Example: a 503 answer reports 503, and a timeout or lost connection (no HTTP
                    // status) reports -1.
                    int code = error instanceof HttpException ? ((HttpException) error).code() : -1;
                    // String.valueOf turns a null exception message into the text "null", so the
                    // failure reason is never null.
                    callback.onMessagesFailed(code, System.currentTimeMillis() - start, String.valueOf(error.getMessage()));
                });
    }

    /** Marks the message read. */
    public void updateMessage(String appKey, String userId, String channelId, String messageId, UpdateMessagesCallback callback) {
        // The read status carries no remind fields. Default Gson drops null fields, so the body
        // holds only inboxMessageId and status.
        updateStatus(appKey, userId, channelId, new UpdateInboxMessagesRequest(messageId, "read", null, null, null), callback);
    }

    public void deleteMessage(String appKey, String userId, String channelId, String messageId, UpdateMessagesCallback callback) {
        updateStatus(appKey, userId, channelId, new UpdateInboxMessagesRequest(messageId, "deleted", null, null, null), callback);
    }

    /**
     * This method takes lastUpdate before remindType, but the request constructor takes remindType
     * first. The call below swaps them into place.
     */
    public void updateRemindType(String appKey, String userId, String channelId, String messageId, String lastUpdate,
                                 String remindType, String attribution, UpdateMessagesCallback callback) {
        updateStatus(appKey, userId, channelId,
                new UpdateInboxMessagesRequest(messageId, "remind", remindType, lastUpdate, attribution), callback);
    }

    /** Reports that the user opened the message. */
    public void sendRead(String appKey, String userId, String channelId, String messageId, String lastUpdate,
                         String attribution, UpdateMessagesCallback callback) {
        // Opening a message is sent as an event (type inbox, name messageOpened) to the report
        // endpoint, not as a status update.
        deliver(service.reportMessages(appKey, userId, channelId,
                new ReportMessagesRequest("inbox", "messageOpened", messageId, lastUpdate, attribution)), callback);
    }

    private void updateStatus(String appKey, String userId, String channelId, UpdateInboxMessagesRequest request,
                              UpdateMessagesCallback callback) {
        deliver(service.updateInboxMessageStatus(appKey, userId, channelId, request), callback);
    }

    /**
     * The Single is typed Response<Void>, so a non-2xx answer still arrives in the first branch
     * with isSuccessful false. Example: 204 gives true, 404 gives false, and a dropped connection
     * gives false through the error branch. A null callback makes the call fire-and-forget.
     */
    private void deliver(Single<Response<Void>> call, final UpdateMessagesCallback callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onMessageUpdated(response.isSuccessful());
                    }
                }, error -> {
                    MyVFLog.w(TAG, error.getMessage(), error);
                    if (callback != null) {
                        callback.onMessageUpdated(false);
                    }
                });
    }

    public interface InboxMessagesCallback {
        void onMessagesDownloaded(List<InboxMessage> list);
    }

    /**
     * On success responseCode is 200. On failure it is the HTTP code or -1, and duration is the
     * elapsed milliseconds in both cases.
     */
    public interface InboxMessagesDetailedCallback {
        void onMessagesDownloaded(List<InboxMessage> list, int responseCode, long duration);

        void onMessagesFailed(int responseCode, long duration, String failureReason);
    }

    public interface UpdateMessagesCallback {
        void onMessageUpdated(boolean result);
    }

    /** Body of the status update: one message and its new status. */
    public static class UpdateInboxMessagesRequest {
        @SerializedName("updates")
        final List<Update> updates;

        UpdateInboxMessagesRequest(String messageId, String status, String remindType, String lastUpdate, String attribution) {
            // singletonList makes the body hold exactly one immutable update per request.
            this.updates = Collections.singletonList(new Update(messageId, status, remindType, lastUpdate, attribution));
        }

        /**
         * Nulls for remindType, lastUpdate and attribution are left out of the JSON by the default
         * Gson that GsonConverterFactory.create() uses.
         */
        static class Update {
            @SerializedName("inboxMessageId")
            final String inboxMessageId;
            @SerializedName("status")
            final String status;
            @SerializedName("remindType")
            final String remindType;
            @SerializedName("lastUpdate")
            final String lastUpdate;
            @SerializedName("attribution")
            final String attribution;

            Update(String inboxMessageId, String status, String remindType, String lastUpdate, String attribution) {
                this.inboxMessageId = inboxMessageId;
                this.status = status;
                this.remindType = remindType;
                this.lastUpdate = lastUpdate;
                this.attribution = attribution;
            }
        }
    }

    /** Body of an event report: one event about one message. */
    public static class ReportMessagesRequest {
        @SerializedName("events")
        final List<Event> events;

        ReportMessagesRequest(String type, String name, String messageId, String lastUpdate, String attribution) {
            this.events = Collections.singletonList(new Event(type, name, messageId, lastUpdate, attribution));
        }

        static class Event {
            @SerializedName("type")
            final String type;
            @SerializedName("name")
            final String name;
            @SerializedName("timestamp")
            final long timestamp = System.currentTimeMillis();
            @SerializedName("inboxMessageId")
            final String inboxMessageId;
            @SerializedName("lastUpdate")
            final String lastUpdate;
            @SerializedName("attribution")
            final String attribution;

            Event(String type, String name, String inboxMessageId, String lastUpdate, String attribution) {
                this.type = type;
                this.name = name;
                this.inboxMessageId = inboxMessageId;
                this.lastUpdate = lastUpdate;
                this.attribution = attribution;
            }
        }
    }
}
