package com.mirenix.sdk.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenix.sdk.R;
import com.mirenix.sdk.cards.CardSelector;
import com.mirenix.sdk.common.ImageUtils;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.model.CampaignCard;
import com.mirenix.sdk.model.CampaignInfo;

/**
 * The card of one incoming call: its display options (the card's flags: 1 organization name instead of the
 * logo, 2 logo in the footer, 4 call-me-back button, 16 compact card when locked, 32 no picture, 128 contact
 * name in the calling line) and the binding of the campaign to the card's views.
 */
public class CallSession {
    private final Context context;
    private final boolean demo;
    private final String incomingNumber;
    private int flags;
    private View view;
    private CardSelector.CardType cardType;
    private CampaignInfo registeredCampaign;
    private String tokenId;
    private String orgCode;

    public CallSession(Context context, boolean demo, String incomingNumber) {
        this.context = context;
        this.demo = demo;
        this.incomingNumber = incomingNumber;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean hasOption(int option) {
        return (flags & option) != 0;
    }

    /** The campaign came from the stored registration (not from a push). */
    public void setRegistration(CampaignInfo campaign, String tokenId, String orgCode) {
        this.registeredCampaign = campaign;
        this.tokenId = tokenId;
        this.orgCode = orgCode;
    }

    public void attachView(View view, CardSelector.CardType cardType) {
        this.view = view;
        this.cardType = cardType;
    }

    /** Black text on light backgrounds, white on dark ones ("rrggbb" in, "rrggbb" out). */
    public String getTextColor(String backgroundColor) {
        int color = Color.parseColor("#" + backgroundColor);
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? "000000" : "ffffff";
    }

    /** Puts the card's message, the contact's name and the picture (card, campaign or organization) on the views. */
    public void bindCampaign(boolean isPush, CampaignInfo campaign, int cardId, String message) {
        if (view == null) {
            return;
        }
        TextView messageView = view.findViewById(R.id.textMsgView);
        if (messageView != null) {
            messageView.setText(demo ? message + " (demo)" : message);
            messageView.setVisibility(View.VISIBLE);
        }
        TextView nameView = view.findViewById(R.id.txContactName);
        if (nameView != null) {
            String name = campaign.getContactName();
            nameView.setText(name == null || name.isEmpty() ? campaign.getAlternateName() : name);
        }
        ImageView imageView = view.findViewById(R.id.imageContact);
        if (imageView != null && !hasOption(32)) {
            CampaignCard card = campaign.getCard(cardId);
            byte[] image = card != null ? card.getImageData() : null;
            if (image == null) image = campaign.getImageData();
            if (image == null) {
                String stored = Preferences.getInstance(context).getString("organization_image", null);
                if (stored != null) image = Base64.decode(stored, Base64.DEFAULT);
            }
            if (image != null) {
                int size = cardType == CardSelector.CardType.C ? 240 : 720;
                Bitmap bitmap = ImageUtils.decodeScaledBitmap(image, size, size, ImageUtils.ScaleType.CROP);
                if (bitmap != null) imageView.setImageBitmap(bitmap);
            }
        }
    }
}
