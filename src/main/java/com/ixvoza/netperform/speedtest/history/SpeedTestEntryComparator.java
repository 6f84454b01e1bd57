/*
 * Orders speed test history entries by one chosen field: date, network type, download or upload
 * throughput, or minimum ping. compare passes the comparator's SortOrder value to compareByOrder,
 * which picks the two values to compare. Entries with larger values come first, except for ping,
 * where lower values come first.
 */
package com.ixvoza.netperform.speedtest.history;

import java.util.Comparator;

public class SpeedTestEntryComparator implements Comparator<SpeedTestEntry> {
	private SortOrder sortOrder;

	public SpeedTestEntryComparator(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}

	public enum SortOrder {
		ORDER_BY_DATE(0),
		ORDER_BY_NETWORK(1),
		ORDER_BY_DOWNLOAD(2),
		ORDER_BY_UPLOAD(3),
		ORDER_BY_PING(4);

		int value;

		SortOrder(int i) {
			value = i;
		}

		public int getValue() {
			return value;
		}

		public int toInteger() {
			return value;
		}

		/** The order with that value; ORDER_BY_DATE for an unknown one. */
		public static SortOrder fromInteger(int value) {
			for (SortOrder order : values()) {
				if (order.value == value) return order;
			}
			return ORDER_BY_DATE;
		}
	}

	/**
	 * Compares with explicit comparisons rather than subtraction, so large long values such as
	 * timestamps cannot overflow the int result. An order value that matches no branch leaves both
	 * operands at 0 and reports the entries as equal.
	 */
	private int compareByOrder(SpeedTestEntry first, SpeedTestEntry second, int order) {
		long cmpFirst=0, cmpSecond=0;
		if(SortOrder.ORDER_BY_NETWORK.getValue() == order) {
			cmpFirst 	= first.getNetworkType().getCode();
			cmpSecond 	= second.getNetworkType().getCode();
		} else if(SortOrder.ORDER_BY_DATE.getValue() == order) {
			cmpFirst 	= first.getTime();
			cmpSecond 	= second.getTime();
		} else if(SortOrder.ORDER_BY_DOWNLOAD.getValue() == order) {
			cmpFirst 	= first.getDownlinkThroughput();
			cmpSecond 	= second.getDownlinkThroughput();
		} else if(SortOrder.ORDER_BY_UPLOAD.getValue() == order) {
			cmpFirst 	= first.getUplinkThroughput();
			cmpSecond 	= second.getUplinkThroughput();
		} else if(SortOrder.ORDER_BY_PING.getValue() == order) {
			// lower ping sorts first
			cmpFirst 	= (long) second.getPingMin();
			cmpSecond 	= (long) first.getPingMin();
		}

		// A greater first value returns -1, so the order is descending: a time of 2000 sorts
		// before 1000, and a download of 50000 sorts before 20000.
		if(cmpFirst > cmpSecond) {
			return -1;
		} else if(cmpFirst == cmpSecond) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int compare(SpeedTestEntry a, SpeedTestEntry b) {
		return compareByOrder(a, b, sortOrder.getValue());
	}
}
