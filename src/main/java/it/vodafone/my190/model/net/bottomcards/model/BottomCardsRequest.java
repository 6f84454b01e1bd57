/*
 * Request body of the bottom cards call, which Gson writes as JSON under the annotated keys;
 * callers fill it through the three setters before passing it to BottomCardsApi.
 */
package it.vodafone.my190.model.net.bottomcards.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.alerts.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of the bottom cards request JSON model
 */
public class BottomCardsRequest {

    @SerializedName("pageId")
    private String pageId;

    @SerializedName("counterIDs")
    private List<String> counterIds;

    @SerializedName("storage")
    private String storage;

    @SerializedName("pushList")
    private List<PushMessage> pushList;
    /**
     * Initializes the counter IDs list
     */
    public BottomCardsRequest() {
        // With no setter, counterIds goes out as an empty "counterIDs" array; unset pageId,
        // storage and pushList stay null, which Gson's default settings omit.
        counterIds = new ArrayList<>();

    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setPushList(List<PushMessage> pushList) {
        this.pushList = pushList;
    }
}
