package com.dalnonex.mpulse.android.beacons;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.collector.BeaconType;
import com.dalnonex.mpulse.android.collection.ClientBeaconBatch;
import com.dalnonex.mpulse.android.collection.MPBeaconCollector;
import com.dalnonex.mpulse.android.config.MPConfig;
import com.dalnonex.mpulse.android.config.MPConfigTimer;

import java.util.Date;

/**
 * {@link MPBeacon} that can track a user-defined timer
 */
public class MPApiCustomTimerBeacon extends MPBeacon
{
	private static final String LOG_TAG = MPApiCustomTimerBeacon.class.getSimpleName();

	/**
	 * Creates a new timer with the name specified.  The timer name must match the name in the mPulse web app.
	 *
	 * @param timerName the timer name
	 * @throws Exception
	 */
	public MPApiCustomTimerBeacon(String timerName) throws Exception
	{
		super();

		// Search config for timer
		for(MPConfigTimer timer : MPConfig.sharedInstance().getConfig().getTimers())
		{
			if(timer.getName().equals(timerName))
			{
				_timerIndex = timer.getIndex();
				_timerName = timerName;

				startTimer();

				return;
			}
		}
	}

	/**
	 * Creates a new timer with the timer index specified
	 *
	 * @param timerIndex the timer index
	 */
	public MPApiCustomTimerBeacon(int timerIndex)
	{
		// Starts measuring at once. The beacon reaches the collector only when endTimer succeeds.
		super();

		setTimerIndex(timerIndex);
		startTimer();
	}

	/**
	 * Constructor to use to create a timer with a specific value. In this case, the timer does not
	 * measure time; it sets the timer to value.
	 *
	 * @param timerIndex the timer index
	 * @param timeValue  the timer value
	 */
	public MPApiCustomTimerBeacon(int timerIndex, int timeValue) throws Exception
	{
		super();
		this.initWithTimerIndex(timerIndex, timeValue);
	}

	/**
	 * Constructor to use to create a timer with specific value. In this case, the timer does not
	 * measure time; it sets the timer to value.
	 *
	 * @param timerName  the timer name
	 * @param timerValue the timer value
	 * @throws Exception
	 */
	public MPApiCustomTimerBeacon(String timerName, int timerValue) throws Exception
	{
		super();

		// Search config for timer
		for(MPConfigTimer timer : MPConfig.sharedInstance().getConfig().getTimers())
		{
			if(timer.getName().equals(timerName))
			{
				this.initWithTimerIndex(timer.getIndex(), timerValue);
				this._timerName = timerName;
				return;
			}
		}
	}

	/**
	 * Marks the timer as both started and ended, so a fixed value counts as finished without being
	 * measured. _startTime stays null, so endTimer on such a beacon only warns.
	 */
	private void initWithTimerIndex(int timerIndex, int timerValue)
	{
		this._timerIndex = timerIndex;
		this._timerValue = timerValue;

		// Set timer
		this._hasTimerStarted = true;
		this._hasTimerEnded = true;

		MPBeaconCollector.sharedInstance().addBeacon(this);
	}

	// MARK: Timer functions

	/**
	 * Starts the timer
	 */
	public void startTimer()
	{
		// Calling startTimer again restarts the measurement and discards any earlier value.
		_startTime = new Date();

		// Reset the end timer since we are now starting the timer
		_timerValue = 0;
		_hasTimerStarted = true;
		_hasTimerEnded = false;
	}

	/**
	 * Ends the timer
	 */
	public void endTimer()
	{
		// Elapsed wall-clock milliseconds: a start at 1000 ms and an end at 3500 ms give 2500. The
		// int cast wraps after about 24.8 days.
		if((_startTime != null) && _hasTimerStarted)
		{
			_timerValue = (int)(System.currentTimeMillis() - _startTime.getTime());
			_hasTimerEnded = true;

			// Every successful endTimer call hands this beacon to the collector again, including
			// repeated calls after one start.
			MPBeaconCollector.sharedInstance().addBeacon(this);
		}
		else
		{
			MPLog.warn(LOG_TAG, "Calling endTimer() on a timer that never started");
		}
	}

	/**
	 * Checks if the timer has started
	 *
	 * @return true if the timer has started; false otherwise.
	 */
	public boolean hasTimerStarted()
	{
		return _hasTimerStarted;
	}

	/**
	 * Checks if the timer has ended
	 *
	 * @return true of the timer has ended; false otherwise
	 */
	public boolean hasTimerEnded()
	{
		return _hasTimerEnded;
	}

	private boolean _hasTimerStarted;
	private boolean _hasTimerEnded;

	private Date _startTime;

	private int _timerIndex;
	private int _timerValue;
	private String _timerName;

	// MARK: Property accessors

	/**
	 * Gets the timer name
	 *
	 * @return the timer name
	 */
	public String getTimerName()
	{
		return _timerName;
	}

	/**
	 * Sets the timer name
	 *
	 * @param timerName the timer name
	 */
	public void setTimerName(String timerName)
	{
		_timerName = timerName;
	}

	/**
	 * Gets the timer's index
	 *
	 * @return the timer's index
	 */
	public int getTimerIndex()
	{
		return _timerIndex;
	}

	/**
	 * Sets the timer's index
	 *
	 * @param timerIndex the timer's index
	 */
	public void setTimerIndex(int timerIndex)
	{
		_timerIndex = timerIndex;
	}

	/**
	 * Gets the timer's value
	 *
	 * @return the timer's value
	 */
	public int getTimerValue()
	{
		return _timerValue;
	}

	/**
	 * Sets the timer's value
	 *
	 * @param timerValue the timer's value
	 */
	public void setTimerValue(int timerValue)
	{
		_timerValue = timerValue;
	}

	@Override
	public BeaconType getBeaconType()
	{
		return BeaconType.API_CUSTOM_TIMER;
	}

	/**
	 * Only the index and value are serialized. The timer name and start time are not sent.
	 */
	@Override
	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder beaconWrapper)
	{
		super.serialize(beaconWrapper);
		if(beaconWrapper != null)
		{
			ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData.Builder builder = new ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData.Builder();
			builder.timer_index = _timerIndex;
			builder.timer_value = _timerValue;
			beaconWrapper.api_custom_timer_data = builder.build();
		}
	}
}
