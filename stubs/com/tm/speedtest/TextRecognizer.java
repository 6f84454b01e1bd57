/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): the speed-test configuration (under this name in the SDK): which pings run and how many
 * bytes the download and upload move.
 */
package com.tm.speedtest;

public class TextRecognizer {
    private boolean enabled = true;
    private boolean pingHttpEnabled = true;
    private boolean pingIcmpEnabled = true;
    private int downloadBytes = 4 * 1024 * 1024;
    private int uploadBytes = 1024 * 1024;

    /** Whether the SDK may also run speed tests on its own (builders turn this off for user tests). */
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setPingHttpEnabled(boolean enabled) { this.pingHttpEnabled = enabled; }

    public boolean isPingHttpEnabled() { return pingHttpEnabled; }

    public void setPingIcmpEnabled(boolean enabled) { this.pingIcmpEnabled = enabled; }

    public boolean isPingIcmpEnabled() { return pingIcmpEnabled; }

    public int getDownloadBytes() { return downloadBytes; }

    public void setDownloadBytes(int bytes) { this.downloadBytes = bytes; }

    public int getUploadBytes() { return uploadBytes; }

    public void setUploadBytes(int bytes) { this.uploadBytes = bytes; }
}
