/*
 * Result object of the menu reply: the menu sections plus a home list with untyped elements.
 */
package it.vodafone.my190.model.net.menu.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuData {

    @SerializedName("menu")
    public MenuResponse menu;

    @SerializedName("home")
    public List<Object> home;

}
