/*
 * Wraps a stored speed test record and exposes its measurements as read-only values. Two values
 * are changed on the way out: network type codes become the NetworkType enum, and the website
 * loading time is turned into seconds. The public constructor creates a fresh record bound to
 * Core.current(). The package constructor and getRecord let the history class wrap records loaded
 * from storage and hand them back for saving or deletion.
 */
package com.ixvoza.netperform.speedtest.history;

import com.tm.core.Core;
import com.tm.speedtest.storage.SpeedTestRecord;
import com.ixvoza.netperform.speedtest.ThroughputCalculationMethod;

public class SpeedTestEntry {
	
	private SpeedTestRecord record;
	
	public enum NetworkType {
		/**
         * Mobile Network
         */
        MOBILE(0),

        /**
         * Wi-Fi AP
         */
        WIFI(1);
        
		private int code = 0;
		
		NetworkType(int code){
			this.code = code;
		}
		
		int getCode(){
			return code;
		}
		
		/**
		 * Any code other than 0, not just 1, maps to WIFI.
		 */
		private static NetworkType fromCode(int code){
			if(code == 0)
				return MOBILE;
			
			return WIFI;
		}
	}
	
	public SpeedTestEntry(){
		record = new SpeedTestRecord(Core.current());
	}
	
	SpeedTestEntry(SpeedTestRecord record){
		this.record = record;
	}
	
	public int getDownlinkThroughput(){
		return record.getDownlinkThroughput();
	}

	public int getUplinkThroughput(){
		return record.getUplinkThroughput();
	}
	
	public ThroughputCalculationMethod getThroughputCalculationMethod(){
		return record.getThroughputCalculationMethod();
	}

	public NetworkType getNetworkType(){
		return NetworkType.fromCode(record.getNetworkType());
	}

	public int getNetworkSubType(){
		return record.getNetworkSubType();
	}

	public String getNetworkProvider(){
		return record.getNetworkProvider();
	}

	public long getTime(){
		return record.getTime();
	}

	public double getLongitude(){
		return record.getLongitude();
	}

	public double getLatitude(){
		return record.getLatitude();
	}

	/**
	 * A zero latitude or a zero longitude counts as no location, so both must be non-zero for this
	 * to return true.
	 */
	public boolean hasLocation(){
		return record.getLatitude() != 0 && record.getLongitude() != 0;
	}

	public double getICMPPingMin(){
		return record.getIcmpPingMin();
	}

	public double getHttpPingMin(){
		return record.getHttpPingMin();
	}
	
	public double getPingMin(){
		return record.getPingMin();
	}
	
	public double getWebsiteLoadingTimeSeconds(){
		// A stored time that is zero or negative gives 0; otherwise the value is divided by 1000
		// as a float, so 2500 becomes 2.5.
		if(record.getWebsiteLoadingTime() <= 0) return 0;
		
		return record.getWebsiteLoadingTime() / 1000F;
	}

	/**
	 * Package protected method to access the Record
	 * @return the record behind this {@link SpeedTestEntry}
	 */
	SpeedTestRecord getRecord(){
		return record;
	}
}
