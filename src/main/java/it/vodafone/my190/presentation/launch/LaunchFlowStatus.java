/*
 * Keeps one shared integer launch-flow status that starts at 0. getStatus and setStatus both lock
 * the same static array, so a value written by one thread is seen by later reads.
 */
package it.vodafone.my190.presentation.launch;

public class LaunchFlowStatus {

    private static LaunchFlowStatus instance;
    private static final int[] lock = new int[0];
    private int status;

    private LaunchFlowStatus() {
        setStatus(0);
    }

    public static LaunchFlowStatus getInstance() {
        if (instance == null)
            instance = new LaunchFlowStatus();
        return instance;
    }

    public void reset() {
        // The current object keeps its status; only later getInstance calls build a new object
        // starting at 0.
        instance = null;
    }

    public int getStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void setStatus(int status) {
        synchronized (lock) {
            this.status = status;
        }
    }
}
