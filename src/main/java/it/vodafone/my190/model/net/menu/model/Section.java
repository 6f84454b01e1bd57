/*
 * Splits menu entries into the JSON arrays "BOTTOM", "MAIN" and "TOP". The getters return raw
 * lists, so callers must cast elements to MenuEntry, and a missing array gives null.
 */
package it.vodafone.my190.model.net.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

  @SerializedName("BOTTOM")
  private List<MenuEntry> bottomMenu;

  @SerializedName("MAIN")
  private List<MenuEntry> mainMenu;

  @SerializedName("TOP")
  private List<MenuEntry> topMenu;

  public List getBottomMenu() {
    return bottomMenu;
  }

  public List getMainMenu() {
    return mainMenu;
  }

  public List getTopMenu() {
    return topMenu;
  }
}
