package com.dalnonex.mpulse.android.beacons;

import com.dalnonex.mpulse.android.MPulseInternal;
import com.dalnonex.mpulse.android.beacons.collector.BeaconType;
import com.dalnonex.mpulse.android.collection.ClientBeaconBatch;
import com.dalnonex.mpulse.android.session.MPSession;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base class for a beacon, a single piece of tracking data
 * intended to be sent to mPulse in a beacon batch
 */
public abstract class MPBeacon
{
	/**
	 * Page group, A/B test and custom dimensions are captured only when the session has started.
	 * Otherwise they keep their defaults: empty strings and a null array.
	 */
	public MPBeacon()
	{
		super();

		_addedToCollector = false;

		// Set commonly used properties for beacons
		MPSession session = MPSession.sharedInstance();
		if(session.isStarted())
		{
			_pageGroup = MPulseInternal.sharedInstance().getViewGroup();
			_abTest = MPulseInternal.sharedInstance().getABTest();
			_customDimensions = MPulseInternal.sharedInstance().getDimensions();
		}
	}

	/**
	 * Field initializers run before the constructor body, so the timestamp is the creation time.
	 */
	private Date _timestamp = new Date();

	// MARK: Property accessors

	/**
	 * Gets the timestamp for this beacon
	 *
	 * @return the timestamp for this beacon
	 */
	public Date getTimestamp()
	{
		return _timestamp;
	}

	/**
	 * Resets the timestamp to now
	 */
	public void resetTimestamp()
	{
		_timestamp = new Date();
	}

	private boolean _addedToCollector;

	/**
	 * Checks if this beacon has been added to the collector
	 *
	 * @return true if the beacon has been added to the collector; false otherwise
	 */
	public boolean addedToCollector()
	{
		return _addedToCollector;
	}

	/**
	 * Sets if this beacon has been added to the collector
	 *
	 * @param hasBeenAdded true if the beacon has been added to the collector; false otherwise
	 */
	public void setAddedToCollector(boolean hasBeenAdded)
	{
		_addedToCollector = hasBeenAdded;
	}

	private String _pageGroup = "";

	/**
	 * Gets the page group for this beacon
	 *
	 * @return the page group
	 */
	public String getPageGroup()
	{
		return _pageGroup;
	}

	/**
	 * Sets the page group for this beacon
	 *
	 * @param pageGroup the page group for this beacon
	 */
	public void setPageGroup(String pageGroup)
	{
		_pageGroup = pageGroup;
	}

	private String _abTest = "";

	/**
	 * Gets the A/B test for this beacon
	 *
	 * @return the A/B test
	 */
	public String getAbTest()
	{
		return _abTest;
	}

	/**
	 * Sets the A/B test for this beacon
	 *
	 * @param abTest the A/B test for this beacon
	 */
	public void setAbTest(String abTest)
	{
		_abTest = abTest;
	}

	private String[] _customDimensions = null;

	/**
	 * Sets the custom dimensions associated with this beacon
	 *
	 * @param customDimensions An array of custom dimensions contents
	 */
	public void setCustomDimensions(String[] customDimensions)
	{
		_customDimensions = customDimensions;
	}

	/**
	 * Gets the custom dimensions associated with this beacon
	 *
	 * @return the custom dimensions
	 */
	public String[] getCustomDimensions()
	{
		return _customDimensions;
	}

	/**
	 * Gets the beacon type
	 *
	 * @return the beacon type
	 */
	public BeaconType getBeaconType()
	{
		// Subclasses override this. The type's index selects the wire enum in serialize.
		return BeaconType.BATCH;
	}

	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder beaconWrapper)
	{
		if(beaconWrapper != null)
		{
			beaconWrapper.timestamp = _timestamp.getTime();

			// The local type index maps to the wire enum by position, so both orders must line up.
			// An index past the end leaves beacon_type unset instead of throwing.
			if(getBeaconType().getIndex() < ClientBeaconBatch.BeaconType.values().length)
			{
				beaconWrapper.beacon_type = ClientBeaconBatch.BeaconType.values()[getBeaconType().getIndex()];
			}

			// Null or empty strings are left out so the field stays absent on the wire.
			if((_abTest != null) && (_abTest.length() > 0))
			{
				beaconWrapper.ab_test = _abTest;
			}

			if((_pageGroup != null) && (_pageGroup.length() > 0))
			{
				beaconWrapper.page_group = _pageGroup;
			}

			// A null array sends no list. Null or empty entries become "" so positions are kept:
			// {"a", null, "c"} is sent as ["a", "", "c"].
			if(_customDimensions != null)
			{
				beaconWrapper.custom_dimensions = new ArrayList<String>();

				for(int i = 0; i < _customDimensions.length; i++)
				{
					String dimensionVal = "";

					if((_customDimensions[i] != null) && (_customDimensions[i].length() > 0))
					{
						dimensionVal = _customDimensions[i];
					}

					beaconWrapper.custom_dimensions.add(dimensionVal);
				}
			}
		}
	}

	/**
	 * Resets the page dimesions attached to the beacon, used when a beacon is the first on a new page
	 */
	public void clearPageDimensions()
	{
		_pageGroup = "";
		_abTest = "";
		_customDimensions = null;
	}
}
