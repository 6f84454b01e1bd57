/*
 * Parses campaign JSON text once, at construction, into final fields and keeps the raw text, so
 * toJson returns exactly what was parsed and it can be stored again. Pictures stay Base64 text
 * until a getter decodes them, and cards are looked up by id through getCard.
 */
package com.mirenix.sdk.model;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An organization's campaign, as the PicUp server sends it: who calls (contact name, caller numbers), how the
 * card looks and its cards (by id).
 */
public class CampaignInfo {
    private final String json;
    private final String orgCode;
    private final String senderId;
    private final String contactName;
    private final String alternateName;
    private final String backgroundColor;
    private final int defaultCampaignId;
    private final String image;
    private final String logo;
    private final List<String> numbers = new ArrayList<>();
    private final List<CampaignCard> cards = new ArrayList<>();

    /**
     * Missing text fields become empty strings, image and logo become null, and defaultCampaignId
     * becomes 0. Invalid JSON, or a cards element that is not an object, throws JSONException.
     */
    public CampaignInfo(String json) throws JSONException {
        this.json = json;
        JSONObject o = new JSONObject(json);
        orgCode = o.optString("orgCode", "");
        senderId = o.optString("senderId", "");
        contactName = o.optString("contactName", "");
        alternateName = o.optString("alternateName", "");
        backgroundColor = o.optString("backgroundColor", "");
        defaultCampaignId = o.optInt("defaultCampaignId", 0);
        image = o.optString("image", null);
        logo = o.optString("logo", null);
        JSONArray list = o.optJSONArray("numbers");
        for (int i = 0; list != null && i < list.length(); i++) numbers.add(list.optString(i));
        JSONArray cardList = o.optJSONArray("cards");
        for (int i = 0; cardList != null && i < cardList.length(); i++) cards.add(new CampaignCard(cardList.getJSONObject(i)));
    }

    /** Null when the text is not a campaign. */
    public static CampaignInfo parse(String json) {
        // Null text and a JSONException both end as null, so callers test a single value.
        if (json == null) return null;
        try {
            return new CampaignInfo(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        return json;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getDefaultCampaignId() {
        return defaultCampaignId;
    }

    public byte[] getImageData() {
        // Base64.decode throws IllegalArgumentException on malformed text, and an empty string
        // counts as no image.
        return image == null || image.isEmpty() ? null : Base64.decode(image, Base64.DEFAULT);
    }

    /** The organization's logo, or null. */
    public byte[] getLogo() {
        return logo == null || logo.isEmpty() ? null : Base64.decode(logo, Base64.DEFAULT);
    }

    /**
     * Returns the internal list itself, so changes made by a caller change this campaign.
     */
    public List<String> getNumbers() {
        return numbers;
    }

    public List<CampaignCard> getCards() {
        return cards;
    }

    /** The card with that id, or null. */
    public CampaignCard getCard(int id) {
        // This is a linear scan; when ids repeat, the first card in server order is returned.
        for (CampaignCard card : cards) if (card.getId() == id) return card;
        return null;
    }
}
