/*
 * Removes the inbox messages that belong to one campaign name. removeCampaignMessages syncs the
 * inbox through PushMessageHelper and collects the ids of messages whose campaign name equals the
 * given one. deleteMessages then reports each id with PushMessageHelper.reportById and counts the
 * replies down. When the count reaches zero the callback gets onMessagesDeleted and then
 * onComplete. It gets onError instead for an empty name, an empty or failed sync, or no matching
 * ids.
 */
package it.vodafone.my190.pushibm;

import android.text.TextUtils;

import it.vodafone.my190.core.Logger2;

import java.util.ArrayList;
import java.util.List;

import push.inbox.client.api.InboxClient;
import push.inbox.client.api.RequestParams;

class CampaignMessageRemover {

    private List<String> messageIds;
    private CampaignCallback callback;

    /**
     * Outstanding report replies: set to the id count before any report is sent and decremented in
     * each onMessageUpdated, so zero means every report has answered.
     */
    private int deleteCounter = 0;

    CampaignMessageRemover(CampaignCallback callback) {
        this.callback = callback;
    }

    void removeCampaignMessages(final String campaignName) {
        if (!TextUtils.isEmpty(campaignName)) {
            Logger2.info("APIIBM - SPUseCase", "CampaignName: " + campaignName);

            PushMessageHelper.sync(new InboxClient.SyncListener() {
                @Override
                public void onMessagesDownloaded(List<RequestParams> tempInboxMessages, int size, long duration) {
                    Logger2.info("APIIBM - SPUseCase", "onMessagesDownloaded()");
                    if (tempInboxMessages != null && !tempInboxMessages.isEmpty()) {
                        Logger2.info("APIIBM - SPUseCase", "RequestParams list size = " + tempInboxMessages.size());

                        messageIds = new ArrayList<>();

                        for (int i = 0; i < tempInboxMessages.size(); i++) {
                            final RequestParams inboxMessage = tempInboxMessages.get(i);

                            if (inboxMessage != null) {
                                final String currCampaignName = inboxMessage.getCampaignName();
                                Logger2.info("APIIBM - SPUseCase", "Message CampaignName: " + currCampaignName);
                                // Exact, case-sensitive match; a message with an empty campaign
                                // name is never selected.
                                if (!TextUtils.isEmpty(currCampaignName) && currCampaignName.equals(campaignName)) {
                                    messageIds.add(inboxMessage.getMessageId());
                                }
                            }
                        }

                        // Runs even when nothing matched, in which case deleteMessages reports
                        // onError instead of completing.
                        deleteMessages();

                    } else {
                        callback.onError("RequestParams list is Empty");
                    }
                }

                @Override
                public void onMessagesFailed(final int size, final long duration, final String failureReason) {
                    callback.onError("onMessagesFailed() called with: size = [" + size + "], duration = [" + duration + "], failureReason = [" + failureReason + "]");
                }
            });
        } else {
            callback.onError("Invalid campaignName" + campaignName);
        }
    }

    private void deleteMessages() {
        if (messageIds != null && !messageIds.isEmpty()) {
            deleteCounter = messageIds.size();
            Logger2.info("APIIBM - SPUseCase", "Messages to delete: " + messageIds.size());

            for (String messageId : messageIds) {

                PushMessageHelper.reportById(messageId, new InboxClient.ReportCallback() {
                    @Override
                    public void onMessageUpdated(final boolean result) {
                        // Decremented whatever the result is, so a false result still counts as
                        // answered; for example, 3 ids count 3, 2, 1, 0, and only the last reply
                        // notifies the callback.
                        deleteCounter--;
                        Logger2.info("APIIBM - SPUseCase", "onMessageUpdated() called with: result = [" + result + "], messageToDeleteCounter = " + deleteCounter);

                        if (deleteCounter == 0) {
                            callback.onMessagesDeleted(messageIds);
                            callback.onComplete();
                        }
                    }
                });
            }
        } else {
            callback.onError("idList is Empty");
        }
    }
}
