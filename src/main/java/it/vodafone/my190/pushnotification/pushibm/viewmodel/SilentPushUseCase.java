/*
 * Removes the inbox messages of one campaign after a silent push. fetchCampaignMessages downloads
 * the detailed inbox and collects the ids of messages whose campaign name equals the given one.
 * deleteMessages then updates each id and counts the callbacks down, so the interface is told once
 * when all of them have returned. messageIds and messageToDeleteCounter are instance state shared
 * by these callbacks, so one fetch should finish before the next starts on the same instance.
 */
package it.vodafone.my190.pushnotification.pushibm.viewmodel;

import android.text.TextUtils;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.repository.Api;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushInterface;

import java.util.ArrayList;
import java.util.List;

public class SilentPushUseCase {

    private static final String APIIBM_SP = "APIIBM - SPUseCase";

    /**
     * Ids of the matched messages, replaced on each download and handed to notifyJobDone once all
     * updates return.
     */
    private List messageIds;
    private final SilentPushInterface pushInterface;

    /**
     * Number of update callbacks still outstanding; set to the id count before the updates start.
     */
    private int messageToDeleteCounter = 0;

    public SilentPushUseCase(SilentPushInterface pushInterface, IBMUtils utils) {
        this.pushInterface = pushInterface;
        this.utils = utils;
    }

    /**
     * Assigned in the constructor above; where it is declared does not change that.
     */
    private final IBMUtils utils;

    public void fetchCampaignMessages(String campaignName) {
        if (!TextUtils.isEmpty(campaignName)) {
            MyVFLog.debug(APIIBM_SP, "CampaignName: " + campaignName);
            utils.fetchInboxDetailed(new Api.InboxMessagesDetailedCallback() {
                @Override
                public void onMessagesFailed(int responseCode, long duration, String failureReason) {
                    pushInterface.notifyJobFailed("onMessagesFailed() called with: size = [" + responseCode + "], duration = [" + duration + "], failureReason = [" + failureReason + "]");
                }

                @Override
                public void onMessagesDownloaded(List<InboxMessage> list, int responseCode, long duration) {
                    MyVFLog.debug(APIIBM_SP, "onMessagesDownloaded()");
                    // A null or empty download is reported as a failure without touching
                    // messageIds.
                    if (list != null && !list.isEmpty()) {
                        MyVFLog.debug(APIIBM_SP, "InboxMessage list size = " + list.size());
                        messageIds = new ArrayList();
                        InboxMessage inboxMessage;

                        for (int index = 0; index < list.size(); index++) {
                            inboxMessage = list.get(index);
                            if (inboxMessage != null) {
                                String messageCampaignName = inboxMessage.getCampaignName();
                                MyVFLog.debug(APIIBM_SP, "Message CampaignName: " + messageCampaignName);
                                // Exact, case-sensitive match; messages with no campaign name are
                                // skipped.
                                if (!TextUtils.isEmpty(messageCampaignName) && messageCampaignName.equals(campaignName)) {
                                    messageIds.add(inboxMessage.getInboxMessageId());
                                }
                            }
                        }
                        // With no matches the list is empty, and deleteMessages reports failure.
                        deleteMessages();
                    } else {
                        pushInterface.notifyJobFailed("InboxMessage list is Empty");
                    }
                }
            });
        } else {
            pushInterface.notifyJobFailed("Invalid campaignName" + campaignName);
        }

    }

    private void deleteMessages() {
        if (messageIds != null && !messageIds.isEmpty()) {
            // Set before any update starts, so even callbacks that return at once count down from
            // the full total; e.g. 3 ids give 3, and the third callback brings it to 0.
            messageToDeleteCounter = messageIds.size();
            MyVFLog.debug(APIIBM_SP, "Messages to delete: " + messageIds.size());
            for (String messageId : (List<String>) messageIds) {
                utils.updateMessageById(messageId, new Api.UpdateMessagesCallback() {
                    @Override
                    public void onMessageUpdated(boolean result) {
                        // Counted whether result is true or false, so a failed update still
                        // completes the job; result is only logged.
                        messageToDeleteCounter--;
                        MyVFLog.debug(APIIBM_SP, "onMessageUpdated() called with: result = [" + result + "], messageToDeleteCounter = " + messageToDeleteCounter);
                        if (messageToDeleteCounter == 0) {
                            pushInterface.notifyJobDone(messageIds);
                            pushInterface.cancelNotifications();
                        }
                    }
                });
            }
        } else {
            pushInterface.notifyJobFailed("idList is Empty");
        }

    }


}
