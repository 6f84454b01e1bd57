/*
 * Lazily created singleton for shared presentation state: a counter, an active flag, a cached
 * MenuResponse and a timestamp. Only the counter accessors synchronize, on a private static
 * monitor, and isIdle is true when the counter is 0. reset() drops the singleton, so the next
 * getInstance() returns a fresh object with counter 0, inactive, no config and timestamp 0.
 * Callers that still hold the old reference keep using the old object.
 */
package it.vodafone.my190.presentation.state;

import it.vodafone.my190.model.net.menu.dto.MenuResponse;

public class PresentationState {

    private static PresentationState instance;
    public int counter;
    private boolean active;
    private MenuResponse config;
    private long timestamp = 0;
    /**
     * The empty array serves only as the lock object shared by every instance.
     */
    private static final int[] LOCK = new int[0];

    public static PresentationState getInstance() {
        if (instance == null) {
            instance = new PresentationState();
        }
        return instance;
    }

    private PresentationState() {
        setCounter(0);
    }

    public boolean isIdle() {
        return getCounter() == 0;
    }

    public int getCounter() {
        synchronized (LOCK) {
            return counter;
        }
    }

    public void setCounter(int counter) {
        synchronized (LOCK) {
            this.counter = counter;
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public MenuResponse getConfig() {
        return config;
    }

    public void setConfig(MenuResponse config) {
        this.config = config;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void reset() {
        instance = null;
    }


}
