/*
 * Result block of a SIM reply: info, home content entries, the menu and one agreements object.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.menu.dto.MenuResponse;

import java.util.List;

public class SimResult {
    @SerializedName("info")
    public SimInfo info;

    @SerializedName("home")
    public List<ContentEntry> home;

    @SerializedName("menu")
    public MenuResponse menu;

    @SerializedName("agreements")
    public Agreement agreements;
}
