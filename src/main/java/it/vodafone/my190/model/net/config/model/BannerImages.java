/*
 * Pairs an id with its list of image URL entries from the configuration.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerImages {

    @SerializedName("id")
    public String id;

    @SerializedName("images")
    public List<ImageUrl> images;

}
