/*
 * Holds the guest auth reply parsed from JSON: a result with a token, a widget refresh delay and a
 * popup. The configuration session is not part of the JSON. It is attached later through
 * setSession, which also shares it with the result and pushes its menu items and detail into
 * RedirectStore.
 */
package it.vodafone.my190.model.net.device.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.config.model.ConfigResponse;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.store.RedirectStore;

import java.util.ArrayList;

public class GuestAuthResponse extends BaseResponse {

    @SerializedName("result")
    public AuthResult result;

    /**
     * Marked transient, so Gson neither reads nor writes it; only setSession fills it.
     */
    private transient ConfigResponse session;

    public GuestAuthResponse() {
    }

    public String getToken() {
        // Returns null when the result block is missing, rather than throwing.
        return (null != result) ? result.token : null;
    }

    /** The authentication result; null when the block is missing. */
    public AuthResult getResult() {
        return result;
    }

    public ConfigResponse getSession() {
        return session;
    }

    public void setSession(ConfigResponse session) {
        this.session = session;

        // The session is copied into result so that result.getConfiguration can reach it; this is
        // skipped when the result block is missing.
        if (null != result) {
            result.configSession = session;
        }

        if (null != session) {
            RedirectStore redirectStore = RedirectStore.getInstance();

            // Any exception in this chain, such as a null data or detail, resets the menu items to
            // an empty list. If setMenuItems had already succeeded, its items are replaced by that
            // empty list, and the detail data keeps whatever it held before.
            try {
                redirectStore.setMenuItems(session.getResult().data.items);
                redirectStore.setDetailData(session.getResult().data.detail.value);
            } catch (Throwable throwable) {
                redirectStore.setMenuItems(new ArrayList<>());
                throwable.printStackTrace();
            }
        }
    }

    public class AuthResult {
        @SerializedName("token")
        public String token;
        @SerializedName("widgetNextRefreshDelay")
        public String widgetNextRefreshDelay;
        @SerializedName("popup")
        public InboxMessage popup;

        private transient ConfigResponse configSession;

        public AuthResult() {
        }

        /** The configuration delivered with this session (see setSession); null until then. */
        public it.vodafone.my190.model.net.config.model.AppConfiguration getConfiguration() {
            return configSession != null ? configSession.getResult() : null;
        }
    }
}
