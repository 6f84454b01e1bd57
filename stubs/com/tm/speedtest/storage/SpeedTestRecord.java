/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): one stored speed test (throughputs in kbit/s, pings in ms, time in ms since the epoch).
 */
package com.tm.speedtest.storage;

import com.ixvoza.netperform.speedtest.ThroughputCalculationMethod;
import com.tm.core.Core;

public class SpeedTestRecord {
    private long time;
    private int downlinkThroughput;
    private int uplinkThroughput;
    private int throughputCalculationMethod;
    private int networkType;
    private int networkSubType;
    private String networkProvider;
    private double latitude;
    private double longitude;
    private double icmpPingMin;
    private double httpPingMin;
    private double pingMin;
    private long websiteLoadingTime;

    public SpeedTestRecord(Core core) {
        this.time = System.currentTimeMillis();
    }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public int getDownlinkThroughput() { return downlinkThroughput; }

    public void setDownlinkThroughput(int value) { this.downlinkThroughput = value; }

    public int getUplinkThroughput() { return uplinkThroughput; }

    public void setUplinkThroughput(int value) { this.uplinkThroughput = value; }

    public ThroughputCalculationMethod getThroughputCalculationMethod() {
        return ThroughputCalculationMethod.fromCode(throughputCalculationMethod);
    }

    public void setThroughputCalculationMethod(ThroughputCalculationMethod method) { this.throughputCalculationMethod = method.getCode(); }

    public int getNetworkType() { return networkType; }

    public void setNetworkType(int networkType) { this.networkType = networkType; }

    public int getNetworkSubType() { return networkSubType; }

    public void setNetworkSubType(int networkSubType) { this.networkSubType = networkSubType; }

    public String getNetworkProvider() { return networkProvider; }

    public void setNetworkProvider(String networkProvider) { this.networkProvider = networkProvider; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getIcmpPingMin() { return icmpPingMin; }

    public void setIcmpPingMin(double value) { this.icmpPingMin = value; }

    public double getHttpPingMin() { return httpPingMin; }

    public void setHttpPingMin(double value) { this.httpPingMin = value; }

    public double getPingMin() { return pingMin; }

    public void setPingMin(double value) { this.pingMin = value; }

    public long getWebsiteLoadingTime() { return websiteLoadingTime; }

    public void setWebsiteLoadingTime(long value) { this.websiteLoadingTime = value; }
}
