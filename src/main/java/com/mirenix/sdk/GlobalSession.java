package com.mirenix.sdk;

import com.mirenix.sdk.model.CampaignInfo;

/**
 * Process-wide call state: whether a call is in progress and the campaign a push announced for the next call.
 */
public final class GlobalSession {
    private static final GlobalSession INSTANCE = new GlobalSession();

    /** The campaign that a push announced for the coming call, and when the announcement expires. */
    public static class CallConfig {
        private final CampaignInfo campaignInfo;
        private final long expiresAt;

        public CallConfig(CampaignInfo campaignInfo, long expiresAt) {
            this.campaignInfo = campaignInfo;
            this.expiresAt = expiresAt;
        }

        public CampaignInfo getCampaignInfo() {
            return campaignInfo;
        }

        public long getExpiresAt() {
            return expiresAt;
        }
    }

    private volatile boolean inCall;
    private volatile CallConfig callConfig;

    private GlobalSession() {
    }

    public static GlobalSession getInstance() {
        return INSTANCE;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /** The announced campaign, or null (also once it has expired). */
    public CallConfig getCallConfig() {
        CallConfig config = callConfig;
        if (config != null && config.getExpiresAt() > 0 && config.getExpiresAt() < System.currentTimeMillis()) {
            callConfig = null;
            return null;
        }
        return config;
    }

    public void setCallConfig(CallConfig callConfig) {
        this.callConfig = callConfig;
    }
}
