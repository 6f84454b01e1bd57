package com.ixvoza.netperform.speedtest;

import android.content.Context;

import com.tm.speedtest.TextRecognizer;

/**
 * Builder for SpeedTest.
 */
public class SpeedTestBuilder {
	private final Context			context;
	private final SpeedTestListener	listener;
	private final TextRecognizer stConfig;

	/**
	 * Create a new builder instance.
	 *
	 * @param context An Android Context.
	 * @param listener A listener which will receive updates from SpeedTest.
	 */
	public SpeedTestBuilder(final Context context,
	                        final SpeedTestListener listener) {
		if (context == null) {
			throw new IllegalArgumentException("Parameter 'context' must not be null.");
		}
		if (listener == null) {
			throw new IllegalArgumentException("Parameter 'listener' must not be null.");
		}

		this.context = context;
		this.listener = listener;
		// The config object comes from PerformanceTest rather than being created here, and
		// applyConfig then changes that same object.
		this.stConfig = PerformanceTest.getSpeedTestConfig();

		// This must run after stConfig is assigned, or applyConfig would dereference null.
		applyConfig();
	}

	private void applyConfig() {
		// Every builder turns the config's enabled flag off before build() passes it to SpeedTest.
		stConfig.setEnabled(false);
	}

	/**
	 * Build and get the speed test.
	 *
	 * @return A new SpeedTest instance.
	 */
	public SpeedTestBuilder setPingIcmpEnabled(boolean enabled) {
		stConfig.setPingIcmpEnabled(enabled);
		return this;
	}

	public SpeedTestBuilder setPingHttpEnabled(boolean enabled) {
		stConfig.setPingHttpEnabled(enabled);
		return this;
	}

	public SpeedTest build() {
		if (context == null) {
			throw new NullPointerException("Invalid null object: 'context'.");
		}
		if (listener == null) {
			throw new NullPointerException("Invalid null object: 'listener'.");
		}
		if (stConfig == null) {
			throw new NullPointerException("Invalid null object: 'stConfig'.");
		}

		return new SpeedTest(context, listener, stConfig);
	}

}
