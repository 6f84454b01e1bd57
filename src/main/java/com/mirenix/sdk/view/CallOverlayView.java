/*
 * Builds the call card inside a given layout. It picks a campaign (the one announced through
 * GlobalSession's call config, else the stored one), picks the card id, inflates the large card
 * layout and hands the view to a new CallSession, which binds the campaign's content to it. Each
 * call to show adds one more view to the root and creates one new session.
 */
package com.mirenix.sdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirenix.sdk.GlobalSession;
import com.mirenix.sdk.R;
import com.mirenix.sdk.cards.CardSelector;
import com.mirenix.sdk.model.CampaignCard;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.session.CallSession;
import com.mirenix.sdk.utils.SdkUtils;

/**
 * The call card shown inside an activity (when the overlay service cannot draw it): the campaign announced for
 * the call, else the stored one, bound to the large card layout.
 */
public class CallOverlayView {
    private final Context context;

    public CallOverlayView(Context context) {
        this.context = context;
    }

    public void show(RelativeLayout root, String incomingNumber, boolean demo) {
        GlobalSession.CallConfig config = GlobalSession.getInstance().getCallConfig();
        // A present call config marks the call as announced by push, and that flag is passed on to
        // bindCampaign.
        boolean isPush = config != null;
        CampaignInfo campaign = isPush ? config.getCampaignInfo() : SdkUtils.loadCampaignInfo(context, "");
        if (campaign == null || root == null) {
            return;
        }
        // Demo calls use the default card; otherwise the card matched to the caller, or the
        // default card.
        int cardId = demo ? campaign.getDefaultCampaignId() : SdkUtils.selectCampaignId(context, campaign, incomingNumber);
        CampaignCard card = campaign.getCard(cardId);
        // Inflated with the root only for its layout parameters, then added explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.in_call_card_a, root, false);
        root.addView(view);
        CallSession session = new CallSession(context, demo, incomingNumber);
        // When the id has no card, the flags fall back to 0 and the message to "".
        session.setFlags(card != null ? card.getFlags() : 0);
        session.attachView(view, CardSelector.CardType.A);
        session.bindCampaign(isPush, campaign, cardId, card != null ? card.getMessage() : "");
    }
}
