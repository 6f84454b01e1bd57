/*
 * Runs a new CleanupTask each time launch is called.
 */
package it.vodafone.my190.domain.cleanup;

public class CleanupLauncher {

    public void launch() {
        new CleanupTask().execute();
    }
}
