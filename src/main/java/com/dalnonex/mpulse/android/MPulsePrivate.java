package com.dalnonex.mpulse.android;

import java.net.URL;

/**
 * MPulse with the API key and server URL accessors used inside the SDK.
 */
public abstract class MPulsePrivate extends MPulse {

    // PRIVATEAPIS
    public abstract String getAPIKey();
    /**
     * MPulseInternal implements these through MPConfig. setAPIKey also starts a config refresh.
     */
    public abstract void setAPIKey(String apiKey);
    public abstract URL getServerURL();
    
}
