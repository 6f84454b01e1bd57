/*
 * Process-wide holder for the last speed test: result code, download and upload speeds, network
 * details and the history entry. It is reached through getInstance and changed by plain setters.
 * Every caller of the singleton shares the same state, so values written in one place stay
 * readable elsewhere until reset runs.
 */
package it.vodafone.my190.model.speedtest;

import com.ixvoza.netperform.speedtest.history.SpeedTestEntry;

public class SpeedTestState {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static SpeedTestState instance = null;

    private SpeedTestEntry entry;

    /**
     * A value of -1 means no result, both after construction and after reset.
     */
    private int resultCode;

    private String downloadSpeed;
    private String uploadSpeed;

    private String technology;
    private String provider;
    private String ipAddress;
    private String location;
    private String server;


    /**
     * Only resultCode is set here, so the string fields start as null, while reset sets them to
     * empty strings. Null therefore means never set, and empty means cleared.
     */
    private SpeedTestState() {
        this.resultCode = -1;
    }

    public static SpeedTestState getInstance() {
        if (instance == null) {
            instance = new SpeedTestState();
        }
        return instance;
    }

    public SpeedTestEntry getEntry() {
        return entry;
    }

    public void setEntry(SpeedTestEntry entry) {
        this.entry = entry;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTechnology() {
        return technology;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    /**
     * Returns everything to the no-result state: strings become empty rather than null and the
     * entry is dropped.
     */
    public void reset() {
        ipAddress = "";
        provider = "";
        technology = "";
        location = "";
        server = "";
        resultCode = -1;
        downloadSpeed = "";
        uploadSpeed = "";
        this.entry = null;
    }
}
