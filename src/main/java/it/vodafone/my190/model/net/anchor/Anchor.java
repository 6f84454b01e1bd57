/*
 * Read-only Gson model of an anchor with a code, name, URL and image id; only the first three have
 * getters.
 */
package it.vodafone.my190.model.net.anchor;

import com.google.gson.annotations.SerializedName;

public class Anchor
{
    @SerializedName( "code" )
    private String code;

    @SerializedName( "name" )
    private String name;

    @SerializedName( "url" )
    private String url;

    /**
     * imageId has no getter and shows up only in toString.
     */
    @SerializedName( "image_id" )
    private String imageId;

    public String getCode()
    {
        return code;
    }

    public String getName()
    {
        return name;
    }

    public String getUrl()
    {
        return url;
    }

    @Override
    public String toString() {
        return "Anchor{" +
                "mCode='" + code + '\'' +
                ", mName='" + name + '\'' +
                ", mUrl='" + url + '\'' +
                ", mImageId='" + imageId + '\'' +
                '}';
    }
}
