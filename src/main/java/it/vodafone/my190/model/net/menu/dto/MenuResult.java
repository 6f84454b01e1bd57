/*
 * Top-level menu reply wrapping MenuData, plus a loaded flag that exists only in memory.
 */
package it.vodafone.my190.model.net.menu.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class MenuResult extends BaseResponse {

    @SerializedName("result")
    private MenuData result;

    /**
     * Marked transient, so Gson neither reads nor writes it, and it is false right after parsing.
     */
    private transient boolean loaded;

    /**
     * Returns null instead of throwing when the reply had no result.
     */
    public MenuResponse getMenu() {
        if (result == null)
            return null;

        return result.menu;
    }

    public MenuData getResult() {
        return result;
    }

    public void setResult(MenuData result) {
        this.result = result;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

}
