/*
 * Wraps one image URL read from the "imgUrl" key.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class ImageUrl {

    @SerializedName("imgUrl")
    public String imgUrl;

}
