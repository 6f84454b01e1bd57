/*
 * Holds the "home" list from a Gson-parsed configuration and answers whether a given section id
 * appears in it, matching ids without regard to case.
 */
package it.vodafone.my190.model.net.configuration;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.simProfileMenuNotification.HomeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class HomeConfigurations {
    @SerializedName("home")
    private List<HomeItem> sections;

    public HomeConfigurations() {
    }

    /**
     * A null id counts as present and returns true. A non-null id returns false when the list is
     * null or no item matches. For example, "offers" matches an item whose id is "OFFERS".
     */
    public boolean hasSection(@HomeConfigurationId String sectionId) {
        if (sectionId != null) {
            if (sections != null) {
                for (int i = 0; i < sections.size(); i++) {
                    HomeItem homeItem = sections.get(i);
                    if (homeItem.getId().equalsIgnoreCase(sectionId)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The raw List parameter means elements are not checked as HomeItem at compile time.
     */
    public void setSections(List sections) {
        this.sections = sections;
    }

    /**
     * Source retention: the annotation only marks id parameters for tools and is not kept in
     * compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeConfigurationId {
    }
}
