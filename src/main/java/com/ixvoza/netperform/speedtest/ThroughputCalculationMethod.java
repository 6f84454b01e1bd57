/*
 * Lists the ways a throughput figure can be computed, each tied to a small integer code for
 * storage or transfer. fromCode turns a stored code back into a constant.
 */
package com.ixvoza.netperform.speedtest;

public enum ThroughputCalculationMethod {

	AVERAGE(0x00),
	SKIP_BEST10_WORST40(0x01),
	SKIP_BEST10_WORST30(0x02);

	// -- Fields ---------------------------------------------------------------------------------
	private final int code;

	// -- Construction ---------------------------------------------------------------------------
	private ThroughputCalculationMethod(final int code) {
		this.code = code;
	}

	// -- Static methods -------------------------------------------------------------------------
	public static ThroughputCalculationMethod fromCode(final int code) {
		switch (code) {
			case 0x00:
				return AVERAGE;

			case 0x02:
				return SKIP_BEST10_WORST30;

			default:
				return SKIP_BEST10_WORST40;
		}
	}

	// -- Get methods ----------------------------------------------------------------------------
	public int getCode() {
		return code;
	}
}
