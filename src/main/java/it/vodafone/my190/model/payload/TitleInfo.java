/*
 * Gson model of a title plus the hideTOBi flag. A missing flag reads as false and a missing title
 * as null.
 */
package it.vodafone.my190.model.payload;

import com.google.gson.annotations.SerializedName;

public class TitleInfo {

    @SerializedName("title")
    private String title;

    @SerializedName("hideTOBi")
    private boolean hideTOBi;

    public String getTitle() {
        return title;
    }

    public boolean getHideTOBi() {
        return hideTOBi;
    }
}
