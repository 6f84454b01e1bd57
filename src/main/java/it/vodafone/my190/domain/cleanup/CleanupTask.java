/*
 * Resets session state through a new SessionManagerImpl, then clears the static SessionInfo.
 */
package it.vodafone.my190.domain.cleanup;

import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.domain.info.SessionInfo;

class CleanupTask {

    public void execute() {
        new SessionManagerImpl().resetSession();
        SessionInfo.reset();
    }
}
