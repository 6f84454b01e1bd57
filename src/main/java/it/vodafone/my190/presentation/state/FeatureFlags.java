/*
 * Holds an on/off switch in a lazily created singleton; it starts disabled and keeps whatever the
 * last setEnabled call stored.
 */
package it.vodafone.my190.presentation.state;

public class FeatureFlags {

    private boolean enabled;
    private static FeatureFlags instance;

    public static FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    private FeatureFlags() {
        enabled = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
