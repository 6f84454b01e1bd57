/*
 * Holds one snapshot of the network a speed test task ran on: a Wi-Fi flag, cell identifiers and
 * radio technology as strings, and a signal strength. The package-private fields are written
 * directly by other code in this package, and only the signal strength goes through a setter.
 * toString prints each value on its own line and writes "N/A" for any value that was never set.
 */
package com.ixvoza.netperform.speedtest;

/**
 * This class contains the data for network id's, type and signal strength.
 */
public class SpeedTestEnvironment {
	// -- Fields ---------------------------------------------------------------------------------
	boolean wifi;

	String lac;

	String cid;

	String mcc;

	String mnc;

	String rat;

	/**
	 * Integer.MIN_VALUE marks "not measured", because any real dBm reading is larger; toString
	 * relies on this sentinel.
	 */
	private int signalStrength = Integer.MIN_VALUE;

	// -- Set methods ----------------------------------------------------------------------------
	void setSignalStrength(final int signalStrength) {
		this.signalStrength = signalStrength;
	}

	// -- Output formatting ----------------------------------------------------------------------
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("wifi: ")
				.append(wifi)
				.append("\n");

		sb.append("CID: ")
				.append((cid == null) ? "N/A" : cid)
				.append("\n");

		sb.append("LAC: ")
				.append((lac == null) ? "N/A" : lac)
				.append("\n");

		sb.append("MCC: ")
				.append((mcc == null) ? "N/A" : mcc)
				.append("\n");

		sb.append("MNC: ")
				.append((mnc == null) ? "N/A" : mnc)
				.append("\n");

		sb.append("RAT: ")
				.append((rat == null) ? "N/A" : rat)
				.append("\n");

		sb.append("Signal strength [dBm]: ");
		// Only the sentinel fails this test, so a reading such as -95 is printed and an unset
		// value shows "N/A".
		if (signalStrength > Integer.MIN_VALUE) {
			sb.append(signalStrength);
		}
		else {
			sb.append("N/A");
		}

		return sb.toString();
	}
}
