/*
 * Builds asset image URLs by appending the id and ".png" to a fixed folder; a null or empty id
 * gives null.
 */
package it.vodafone.my190.model.net;

import android.text.TextUtils;

public class ImageUrls {

    /**
     * Example: "t1" gives the threshold folder plus "t1.png"; the id is appended as given, without
     * URL encoding.
     */
    public static String thresholdImageUrl(String thresholdId){
        if(!TextUtils.isEmpty(thresholdId)) {
            String baseUrl = "https://assets.example:443/content/dam/app/assets/counter/threshold/";
            return baseUrl + thresholdId + ".png";
        }
        return null;
    }


    /**
     * Same rule under the tobi folder.
     */
    public static String tobiImageUrl(String tobiId){
        if(!TextUtils.isEmpty(tobiId)) {
            String baseUrl = "https://assets.example:443/content/dam/app/assets/tobi/";
            return baseUrl + tobiId + ".png";
        }
        return null;
    }

    /**
     * Same rule for a generic asset name, under the counter folder: "sim_new" gives
     * .../counter/sim_new.png.
     */
    public static String getUrl(String imageName){
        if(!TextUtils.isEmpty(imageName)) {
            String baseUrl = "https://assets.example:443/content/dam/app/assets/counter/";
            return baseUrl + imageName + ".png";
        }
        return null;
    }
}
