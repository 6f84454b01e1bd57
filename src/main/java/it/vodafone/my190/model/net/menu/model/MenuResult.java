/*
 * Wrapper for the "menu" object inside a menu reply's result. Its field is public, and
 * MenuResponse reads it directly.
 */
package it.vodafone.my190.model.net.menu.model;

import com.google.gson.annotations.SerializedName;

public class MenuResult {

  @SerializedName("menu")
  public Menu menu;
}
