/*
 * Top-level menu reply: "result" maps to MenuResult, and getMenu reaches through it to the Menu.
 * getMenu returns null rather than failing when no result was parsed.
 */
package it.vodafone.my190.model.net.menu.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

public class MenuResponse extends BaseResponseObject {

    @SerializedName("result")
    private MenuResult menuResult;

    public Menu getMenu() {
        if (this.menuResult == null) return null;
        else return menuResult.menu;
    }

    public MenuResult getMenuResult() {
        return menuResult;
    }

    public void setMenuResult(MenuResult menuResult) {
        this.menuResult = menuResult;
    }
}
