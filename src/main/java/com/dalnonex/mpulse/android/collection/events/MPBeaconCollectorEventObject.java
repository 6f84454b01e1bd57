/*
 * Event handed to beaconAdded listeners: EventObject keeps the source, and getBeacon returns the
 * beacon stored at construction, which may be null.
 */
package com.dalnonex.mpulse.android.collection.events;

import com.dalnonex.mpulse.android.beacons.MPBeacon;

import java.util.EventObject;

public class MPBeaconCollectorEventObject extends EventObject {

	private static final long serialVersionUID = 1L;
	
	private final MPBeacon _beacon;

	public MPBeaconCollectorEventObject(Object source, MPBeacon beacon) {
		super(source);
		_beacon = beacon;
	}

	public MPBeacon getBeacon() {
		return _beacon;
	}
}
