package com.mirenix.sdk.data;

import com.mirenix.sdk.model.CampaignInfo;

/**
 * A missed call from a campaign's number, to show as a notification.
 */
public class NotificationData {
    public final CampaignInfo campaign;
    public final int cardId;
    public final String number;
    public final long time = System.currentTimeMillis();

    public NotificationData(CampaignInfo campaign, int cardId, String number) {
        this.campaign = campaign;
        this.cardId = cardId;
        this.number = number;
    }
}
