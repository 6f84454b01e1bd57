/*
 * Callback contract for removing campaign messages: deleted ids, completion, or error text.
 */
package it.vodafone.my190.pushibm;

import java.util.List;

interface CampaignCallback {
    void onMessagesDeleted(List<String> messageIds);
    void onComplete();
    void onError(String errorMessage);
}
