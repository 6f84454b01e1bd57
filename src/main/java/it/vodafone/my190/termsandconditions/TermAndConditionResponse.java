/*
 * Gson model of the terms page: a title and a list of sections, on top of BaseResponseObject. The
 * use case sets that base object's HTTP code to -1 on transport failures.
 */
package it.vodafone.my190.termsandconditions;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

import java.util.List;

public class TermAndConditionResponse extends BaseResponseObject {

    @SerializedName("title")
    private String title;

    @SerializedName("sections")
    private List<TermAndConditionData> sections;

    List getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }
}
