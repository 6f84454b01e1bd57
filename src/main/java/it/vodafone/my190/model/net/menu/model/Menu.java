/*
 * Gson model of a menu: its "sections" object maps to one Section that groups the bottom, main and
 * top entry lists.
 */
package it.vodafone.my190.model.net.menu.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

public class Menu extends BaseResponseObject {

  @SerializedName("sections")
  private Section section;

  public Section getSection() {
    return section;
  }
}
