/*
 * Answers whether a home element id is enabled by looking it up, ignoring case, among the
 * configured home entries.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.sim.ContentEntry;

import java.util.List;

public class HomeVisibility {

    @SerializedName("home")
    private List<ContentEntry> home;

    public void setHome(List<ContentEntry> home) {
        this.home = home;
    }

    public boolean isHomeEnabled(String id) {
        if (id == null) {
            return true;
        }
        if (home != null) {
            for (ContentEntry homeEntry : home) {
                if (homeEntry.id.equalsIgnoreCase(id))
                    return true;
            }
        }
        // Reached when the list is null or no entry matches: "Promo" against ["promo"] returns
        // true earlier, against ["news"] ends here with false.
        return false;
    }

}
