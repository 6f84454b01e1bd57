/*
 * Menu part of the reply, whose sections hold the item lists; getSections is null when the JSON
 * has no sections key.
 */
package it.vodafone.my190.model.net.menu.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class MenuResponse extends BaseResponse {

    @SerializedName("sections")
    private MenuSections sections;

    public MenuSections getSections() {
        return sections;
    }

}
