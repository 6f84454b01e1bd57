package it.vodafone.my190.domain.session;

import it.vodafone.my190.domain.info.SessionInfo;

/**
 * Session-wide state cleared when all stores are emptied (store.StoreManager.clearAll): the
 * session info (token, phone, username).
 */
public final class SessionState {

    private SessionState() {
    }

    /** Drops the session info; the next access starts from an empty one. */
    public static void reset() {
        SessionInfo.reset();
    }
}
