package it.vodafone.my190.domain.w;

/**
 * Session-level switches read by the older screens (settings entry, environment expiry label,
 * number visibility, counters title). One instance per switch group is held by the session; all
 * switches are on until something turns them off.
 */
public class SessionOptions {

    public boolean enabled = true;

    public boolean numberVisible = true;

    public final Counters counters = new Counters();

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNumberVisible() {
        return numberVisible;
    }

    /** Texts of the counters section; a null title leaves the screen's own title. */
    public static class Counters {
        public String title;
    }
}
