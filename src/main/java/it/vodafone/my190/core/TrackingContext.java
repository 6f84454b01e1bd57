/*
 * Holds the section, page name and data map of the last tracked screen, which later in-context
 * events reuse.
 */
package it.vodafone.my190.core;

import java.util.HashMap;

public class TrackingContext {
    public String section;
    public String pageName;
    public HashMap<String, Object> data;

    public TrackingContext(String section, String pageName, HashMap<String, Object> data) {
        this.section = section;
        this.pageName = pageName;
        this.data = data;
    }
}
