package com.mirenix.sdk.model;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of a campaign: the message shown during the call, its display flags (CallSession options), its
 * picture and the caller numbers it is meant for (empty: any number of the campaign).
 */
public class CampaignCard {
    private final int id;
    private final String message;
    private final int flags;
    private final String image;
    private final List<String> numbers = new ArrayList<>();

    public CampaignCard(JSONObject json) {
        id = json.optInt("id");
        message = json.optString("message", "");
        flags = json.optInt("flags", 0);
        image = json.optString("image", null);
        JSONArray list = json.optJSONArray("numbers");
        for (int i = 0; list != null && i < list.length(); i++) numbers.add(list.optString(i));
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getFlags() {
        return flags;
    }

    /** The picture's bytes, or null when the card has none. */
    public byte[] getImageData() {
        return image == null || image.isEmpty() ? null : Base64.decode(image, Base64.DEFAULT);
    }

    public List<String> getNumbers() {
        return numbers;
    }
}
