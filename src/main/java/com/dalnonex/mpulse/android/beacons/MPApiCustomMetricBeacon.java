package com.dalnonex.mpulse.android.beacons;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.collector.BeaconType;
import com.dalnonex.mpulse.android.collection.ClientBeaconBatch;
import com.dalnonex.mpulse.android.collection.MPBeaconCollector;
import com.dalnonex.mpulse.android.config.MPConfig;
import com.dalnonex.mpulse.android.config.MPConfigMetric;
import com.dalnonex.mpulse.android.config.MPConfigPageParams;

/**
 * A {@link MPBeacon} that tracks a custom metric
 */
public class MPApiCustomMetricBeacon extends MPBeacon
{
	private static final String LOG_TAG = MPApiCustomMetricBeacon.class.getSimpleName();

	/**
	 * Resolves the metric name to an index through the current config. If there is no config or no
	 * metric has this name, the beacon keeps index and value 0 and is never added to the
	 * collector.
	 */
	public MPApiCustomMetricBeacon(String metricName, Number metricValue) throws Exception
	{
		super();

		// Search config for metric
		MPConfigPageParams pageConfig = MPConfig.sharedInstance().getConfig();

		if(pageConfig == null)
		{
			return;
		}

		for(MPConfigMetric metric : pageConfig.getMetrics())
		{
			// Matching is exact and case-sensitive, and the first metric with this name wins.
			if(metric.getName().equals(metricName))
			{
				this._metricName = metricName;
				// The name is set before initialization, so the beacon already carries it when it
				// is added to the collector.
				this.initWithMetricIndex(metric.getIndex(), metricValue);
				return;
			}
		}
	}

	/**
	 * Creates a new custom metric beacon
	 *
	 * @param metricIndex the metric index
	 * @param metricValue the metric value
	 */
	public MPApiCustomMetricBeacon(int metricIndex, Number metricValue)
	{
		super();
		this.initWithMetricIndex(metricIndex, metricValue);
	}

	/**
	 * A null value leaves index and value unset and the beacon out of the collector. Otherwise the
	 * beacon is queued at construction time.
	 */
	private void initWithMetricIndex(int metricIndex, Number metricValue)
	{
		// A missing value is ignored
		if(metricValue != null)
		{
			this.setMetricIndex(metricIndex);
			// intValue truncates toward zero, so 2.9 is sent as 2. A long beyond int range wraps.
			this.setMetricValue(metricValue.intValue());

			MPLog.debug(LOG_TAG, "Initialized metric beacon: index=" + metricIndex + ", value=" + metricValue);

			MPBeaconCollector.sharedInstance().addBeacon(this);
		}
	}

	private int _metricIndex;
	private int _metricValue;
	private String _metricName;

	// MARK: Property accessors

	/**
	 * Gets the metric index
	 *
	 * @return the metric index
	 */
	public int getMetricIndex()
	{
		return _metricIndex;
	}

	/**
	 * Sets the metric index
	 *
	 * @param metricIndex the metric index
	 */
	public void setMetricIndex(int metricIndex)
	{
		_metricIndex = metricIndex;
	}

	/**
	 * Gets the metric value.
	 *
	 * @return the metric value
	 */
	public int getMetricValue()
	{
		return _metricValue;
	}

	/**
	 * Sets the metric value.
	 *
	 * @param metricValue the metric value to set
	 */
	public void setMetricValue(int metricValue)
	{
		_metricValue = metricValue;
	}

	/**
	 * Gets the metric name.
	 *
	 * @return the metric name
	 */
	public String getMetricName()
	{
		return _metricName;
	}

	/**
	 * Sets the metric name
	 *
	 * @param metricName the metric name
	 */
	public void setMetricName(String metricName)
	{
		_metricName = metricName;
	}

	@Override
	public BeaconType getBeaconType()
	{
		return BeaconType.API_CUSTOM_METRIC;
	}

	/**
	 * Only the index and value are sent. The metric name stays local.
	 */
	@Override
	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder beaconWrapper)
	{
		super.serialize(beaconWrapper);

		if(beaconWrapper != null)
		{
			ClientBeaconBatch.ClientBeaconRecord.ApiCustomMetricData.Builder builder = new ClientBeaconBatch.ClientBeaconRecord.ApiCustomMetricData.Builder();
			builder.metric_index = _metricIndex;
			builder.metric_value = _metricValue;
			beaconWrapper.api_custom_metric_data = builder.build();
		}
	}
}
