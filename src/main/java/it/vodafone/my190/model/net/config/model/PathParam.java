/*
 * One entry of the path parameter whitelist, holding a path string.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class PathParam {

    @SerializedName("path")
    public String path;

}
