package it.vodafone.my190.model.net.simProfileMenuNotification;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

/**
 * cached is transient, so Gson skips it both ways; it is false after parsing until a caller sets
 * it (true for an answer restored from the local cache).
 */
public class SimProfileMenuNotificationResponse extends BaseResponseObject {

    @SerializedName("result")
    public SimProfileResult result;

    /**
     * Not serialized
     */
    public transient boolean cached;

}
