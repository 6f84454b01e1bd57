/*
 * Callback interface whose beaconAdded receives each added-beacon event.
 */
package com.dalnonex.mpulse.android.collection.events;

public interface MPBeaconCollectorEventListener {
	public abstract void beaconAdded(MPBeaconCollectorEventObject event);
}
