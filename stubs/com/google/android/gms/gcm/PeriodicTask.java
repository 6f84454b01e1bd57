/*
 * Stand-in for Google Cloud Messaging (GCM, com.google.android.gms.gcm/iid: discontinued, not served by any registry): a task run every period (seconds).
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class PeriodicTask extends Task {
    final long periodSeconds;

    private PeriodicTask(Builder b) {
        super(b.service, b.tag, b.updateCurrent, b.persisted, b.requiredNetwork, b.requiresCharging, b.extras);
        this.periodSeconds = b.period;
    }

    public long getPeriod() {
        return periodSeconds;
    }

    public static class Builder {
        private String service;
        private String tag;
        private long period;
        private boolean persisted;
        private boolean updateCurrent;
        private int requiredNetwork = NETWORK_STATE_CONNECTED;
        private boolean requiresCharging;
        private Bundle extras;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPeriod(long seconds) {
            this.period = seconds;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Checks only the service, the tag and a positive period; the GCM builder also takes a
         * flex window through setFlex, which this stub has no field or setter for.
         */
        public PeriodicTask build() {
            if (service == null || tag == null || period <= 0) {
                throw new IllegalArgumentException("service, tag and a positive period are required");
            }
            return new PeriodicTask(this);
        }
    }
}
