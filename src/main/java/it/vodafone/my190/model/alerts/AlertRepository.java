/*
 * Sends the alerts request for one number and stores what the server returns. sendAlert first
 * reads the per-number AlertCounters record through getRecord, which drops blacklist entries older
 * than 24 hours and writes the record back. buildRequest then turns that record into an
 * AlertsRequest, adding the stored storage token and the inbox counts and push list from
 * NotificationsRepository. Every outcome is posted to EventBus. Transport failures and empty
 * replies are posted as an AlertsResponse with http code -1. Per-number state is kept in
 * AppPreferences: the record, keyed by msisdn, and a separate storage token.
 */
package it.vodafone.my190.model.alerts;

import android.text.TextUtils;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.alerts.AlertsService;
import it.vodafone.my190.model.net.alerts.response.AlertCounters;
import it.vodafone.my190.model.net.alerts.response.AlertsRequest;
import it.vodafone.my190.model.net.alerts.response.AlertsResponse;
import it.vodafone.my190.model.net.alerts.response.BlacklistEntry;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.store.ConfigStore;
import it.vodafone.my190.store.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class AlertRepository {

    private final ApiClient apiClient;
    private final NotificationsRepository notifier;

    public AlertRepository(ApiClient apiClient, NotificationsRepository notifier) {
        this.notifier = notifier;
        this.apiClient = apiClient;
    }

    public void sendAlert(final String username, final String msisdn, String redirectId){

        // Reading the record also saves its pruned blacklist, so each send drops expired entries
        // from storage.
        final AlertCounters records = getRecord(msisdn);

        AlertsService service = apiClient.create(AlertsService.class);

        AlertsRequest req = buildRequest(msisdn, redirectId, records);

        apiClient.request(
                service.fetchAlerts(
                        ConfigStore.getInstance().findValue("ALERTS"),
                        req,
                        msisdn,
                        username
                )
        ).enqueue(new ApiCallback<AlertsResponse>() {
            // Server-side error: the error code is handled first, then the same response object is
            // published, so listeners still receive it.
            @Override
            public void onFailedResponse(AlertsResponse response, Headers headers) {
                ApiClient.handleErrorCode(response);
                EventBus.getInstance().setData(response);
            }

            @Override
            public void onSuccessResponse(AlertsResponse response, Headers headers) {
                // A reply without a result is reported the same way as a transport failure, with
                // http code -1, so listeners need to check only one case.
                if (response == null || response.result == null) {
                    AlertsResponse res = new AlertsResponse();
                    res.setHttpCode(-1);
                    EventBus.getInstance().setData(res);
                } else {
                    // The token is stored only when the reply carries a blacklist. It goes into
                    // the record through setRecordLabel and also into the separate storage slot
                    // that buildRequest reads.
                    if (response.result.alertsBlacklist != null) {
                        setRecordLabel(msisdn, response.result.countersToken);

                        String storageToken = response.result.countersToken;
                        // An empty token clears the storage slot, so the next request sends no
                        // storage value at all rather than a stale one.
                        if (!TextUtils.isEmpty(storageToken)) {
                            AppPreferences.getInstance().setAlertStorage(msisdn, storageToken);
                        } else {
                            AppPreferences.getInstance().clearAlertStorage(msisdn);
                        }
                    }
                    EventBus.getInstance().setData(response);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                AlertsResponse res = new AlertsResponse();
                res.setHttpCode(-1);
                EventBus.getInstance().setData(res);
            }
        });
    }

    /**
     * Expiry is measured against the entry timestamps set in addRecentNumber. When stored
     * favourite counter IDs exist, they replace the record's counter IDs in the returned object;
     * when they are null, the record's own IDs stay.
     */
    public AlertCounters getRecord(String msisdn) {
        AlertCounters rec = AppPreferences.getInstance().getSimAlertsStatus(msisdn);
        List<BlacklistEntry> alertsBlacklist = new ArrayList<BlacklistEntry>();
        long currentTime = System.currentTimeMillis();
        for (BlacklistEntry blacklistEntry : rec.getAlertsBlacklist()) {
            // The window is 24*60*60*1000 = 86,400,000 ms. An entry added 25 hours ago is dropped,
            // and one added 23 hours ago is kept.
            if (currentTime - blacklistEntry.getTimestamp() < 24 * 60 * 60 * 1000) {
                alertsBlacklist.add(blacklistEntry);
            }
        }
        rec.setAlertsBlacklist(alertsBlacklist);
        saveRecord(msisdn, rec);
        List<String> favouriteIds = AppPreferences.getInstance().getFavouriteCounterIds(msisdn);
        if (favouriteIds != null) {
            rec.setCounterIDs(new ArrayList<String>(favouriteIds));
        }
        return rec;
    }

    /**
     * Works on a freshly pruned record. An alert ID already present is not added again and keeps
     * its original timestamp, so its 24-hour window is not restarted.
     */
    public void addRecentNumber(String msisdn, String blacklistEntry) {
        AlertCounters rec = getRecord(msisdn);
        if (!containsAlertId(rec.getAlertsBlacklist(), blacklistEntry)) {
            BlacklistEntry entry = new BlacklistEntry();
            entry.setAlertId(blacklistEntry);
            entry.setTimestamp(System.currentTimeMillis());
            rec.getAlertsBlacklist().add(entry);
        }
        saveRecord(msisdn, rec);
    }

    public void setRecordLabel(String msisdn, String label) {
        AlertCounters rec = getRecord(msisdn);
        rec.setCountersToken(label);
        saveRecord(msisdn, rec);
    }

    private AlertsRequest buildRequest(String msisdn, String redirectId, AlertCounters records) {
        // Build the request object
        AlertsRequest request = new AlertsRequest();

        // These counter IDs may already be the favourites that getRecord put in place.
        request.setCounterIDs(records.getCounterIDs());

        String storage = AppPreferences.getInstance().getAlertStorage(msisdn);
        if (!TextUtils.isEmpty(storage))
            request.setStorage(storage);

        // Only the alert IDs go to the server; the timestamps stay local.
        for (BlacklistEntry entry : records.getAlertsBlacklist()) {
            request.getAlertsBlacklist().add(entry.getAlertId());
        }

        request.setCountersToken(records.getCountersToken());
        request.setPageId(redirectId);

        // set the inbox message counts
        int [] counts = notifier.getReadCounts();
        // The counts array is read by position: index 0 is sent as the read count and index 1 as
        // the unread count.
        request.setInboxImcReadCount(counts[0]);
        request.setInboxImcUnreadCount(counts[1]);

        List<InboxMessage> messages = notifier.getNotifications();
        request.setPushList(notifier.toItems(messages));
        return request;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null alert ID matches an entry that has no
     * ID.
     */
    private boolean containsAlertId(List<BlacklistEntry> entries, String alertId) {
        for (BlacklistEntry entry : entries) {
            if (TextUtils.equals(entry.getAlertId(), alertId)) {
                return true;
            }
        }
        return false;
    }

    private void saveRecord(String msisdn, AlertCounters rec) {
        AppPreferences.getInstance().setSimAlertsStatus(msisdn, rec);
    }

}
