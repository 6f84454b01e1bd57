/*
 * Holds feature flags keyed by name, each with an enabled switch and an integer limit.
 */
package it.vodafone.my190.model.net.feature;

import java.util.HashMap;

public class FeatureMap {

    /**
     * Has no initializer, so getFeatures returns null until the map is set.
     */
    private HashMap<String, FeatureFlag> features;

    public FeatureMap() {
    }

    public HashMap<String, FeatureFlag> getFeatures() {
        return features;
    }

    public class FeatureFlag {

        /**
         * These fields default to false and 0 until the setters are called.
         */
        boolean enabled;
        int limit;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }
    }
}
