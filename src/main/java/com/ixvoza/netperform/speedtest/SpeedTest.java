package com.ixvoza.netperform.speedtest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.ixvoza.netperform.NetPerformContext;
import com.ixvoza.netperform.speedtest.result.DataTransferResult;
import com.ixvoza.netperform.speedtest.result.PingResult;
import com.ixvoza.netperform.speedtest.result.TaskResult;
import com.tm.core.Core;
import com.tm.speedtest.TextRecognizer;
import com.tm.speedtest.storage.SpeedTestRecord;
import com.tm.speedtest.storage.SpeedTestStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;

/**
 * One speed test against the NetPerform server's speed-test endpoints: HTTP ping (and ICMP-style reachability
 * ping when enabled), download, upload. Progress and results go to the listener on the main thread; a finished
 * test is saved in the speed-test history under its start time, which is also its session id.
 */
public class SpeedTest {

    public enum TaskType {
        DOWNLOAD,
        UPLOAD,
        PING_HTTP,
        PING_ICMP,
        PING_DNS,
        WEBSITE
    }

    private static final int PINGS = 5;
    private static final int CHUNK = 16 * 1024;

    private final Context context;
    private final SpeedTestListener listener;
    private final TextRecognizer config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean canceled;
    private volatile boolean running;
    private volatile String sessionId;
    private volatile HttpURLConnection connection;

    SpeedTest(Context context, SpeedTestListener listener, TextRecognizer config) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.config = config;
    }

    public void startSpeedtest() {
        if (running) return;
        SpeedTestListener.SkipReason skip = checkSkip();
        if (skip != SpeedTestListener.SkipReason.NONE) {
            main.post(() -> listener.onSpeedTestDidNotStart(skip));
            return;
        }
        running = true;
        canceled = false;
        new Thread(this::run, "SpeedTest").start();
    }

    public void cancelSpeedtest() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) new Thread(c::disconnect, "SpeedTestCancel").start();
    }

    private SpeedTestListener.SkipReason checkSkip() {
        if (NetPerformContext.isDisabledRemotely()) return SpeedTestListener.SkipReason.DEACTIVATED_REMOTELY;
        if (!NetPerformContext.isDataCollectionActive()) return SpeedTestListener.SkipReason.DATA_COLLECTION_INACTIVE;
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) return SpeedTestListener.SkipReason.NETWORK_NOT_CONNECTED;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.isRoaming()) return SpeedTestListener.SkipReason.IN_ROAMING;
        return SpeedTestListener.SkipReason.NONE;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private void run() {
        long start = System.currentTimeMillis();
        String sessionId = String.valueOf(start);
        this.sessionId = sessionId;
        try {
            main.post(listener::onSpeedtestServerRequestDidStart);
            String server = NetPerformContext.getServerUrl();
            main.post(listener::onSpeedtestServerRequestDidFinish);
            if (server == null) {
                main.post(() -> listener.onSpeedTestDidNotStart(SpeedTestListener.SkipReason.SERVER_NOT_AVAILABLE));
                return;
            }
            String base = server + "/netperform/v1/speedtest";
            main.post(() -> listener.onSpeedtestDidStart(sessionId));

            SpeedTestRecord record = new SpeedTestRecord(Core.current());
            record.setTime(start);
            NetworkInfo info = activeNetwork();
            boolean wifi = info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
            record.setNetworkType(wifi ? 1 : 0);
            record.setNetworkSubType(info == null ? 0 : info.getSubtype());
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            record.setNetworkProvider(tm == null ? null : tm.getNetworkOperatorName());
            record.setThroughputCalculationMethod(ThroughputCalculationMethod.AVERAGE);

            if (config.isPingHttpEnabled()) {
                PingResult ping = httpPing(base + "/ping");
                if (ping == null) return;
                record.setHttpPingMin(ping.getMinDelayMillis());
            }
            if (config.isPingIcmpEnabled()) {
                PingResult ping = reachabilityPing(new URL(server).getHost());
                if (ping == null) return;
                record.setIcmpPingMin(ping.getMinDelayMillis());
            }
            double pingMin = minPositive(record.getHttpPingMin(), record.getIcmpPingMin());
            record.setPingMin(pingMin);

            DataTransferResult down = transfer(TaskType.DOWNLOAD, base + "/download?bytes=" + config.getDownloadBytes(), config.getDownloadBytes());
            if (down == null) return;
            record.setDownlinkThroughput((int) down.getThroughput());
            DataTransferResult up = transfer(TaskType.UPLOAD, base + "/upload", config.getUploadBytes());
            if (up == null) return;
            record.setUplinkThroughput((int) up.getThroughput());

            SpeedTestStore.save(record);
            main.post(() -> listener.onSpeedtestDidFinish(sessionId));
        } catch (IOException e) {
            if (stopIfCanceled()) return;
            NetPerformContext.onException(e);
            main.post(() -> listener.onSpeedtestDidCancel(sessionId, SpeedTestListener.CancelReason.CANCELED_ERROR));
        } finally {
            running = false;
        }
    }

    private static double minPositive(double a, double b) {
        if (a > 0 && b > 0) return Math.min(a, b);
        return a > 0 ? a : b;
    }

    /** Reports a cancel when the user canceled; the caller stops the test then. */
    private boolean stopIfCanceled() {
        if (!canceled) return false;
        String sessionId = this.sessionId;
        main.post(() -> listener.onSpeedtestDidCancel(sessionId, SpeedTestListener.CancelReason.CANCELED_BY_USER));
        return true;
    }

    private PingResult httpPing(String url) throws IOException {
        return ping(TaskType.PING_HTTP, () -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setUseCaches(false);
            try {
                c.getResponseCode();
                c.getInputStream().close();
            } finally {
                c.disconnect();
            }
        });
    }

    private PingResult reachabilityPing(String host) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        return ping(TaskType.PING_ICMP, () -> {
            if (!address.isReachable(2000)) throw new IOException("host not reachable: " + host);
        });
    }

    private interface Probe {
        void run() throws IOException;
    }

    private PingResult ping(TaskType type, Probe probe) throws IOException {
        long taskStart = SystemClock.elapsedRealtime();
        main.post(() -> listener.onSpeedtestTaskDidStart(type));
        double[] delays = new double[PINGS];
        for (int i = 0; i < PINGS; i++) {
            if (stopIfCanceled()) return null;
            long t0 = SystemClock.elapsedRealtime();
            probe.run();
            delays[i] = SystemClock.elapsedRealtime() - t0;
            double progress = (i + 1) / (double) PINGS;
            double delay = delays[i];
            main.post(() -> listener.onSpeedtestTask(type, progress, delay));
        }
        double[] sorted = delays.clone();
        Arrays.sort(sorted);
        PingResult result = new PingResult();
        result.setMinimum(sorted[0]);
        result.setAverage(Arrays.stream(delays).average().orElse(0));
        result.setBest3Of5((sorted[0] + sorted[1] + sorted[2]) / 3);
        finish(type, result, taskStart);
        return result;
    }

    /** Moves the bytes and measures the throughput in kbit/s. */
    private DataTransferResult transfer(TaskType type, String url, int bytes) throws IOException {
        long taskStart = SystemClock.elapsedRealtime();
        main.post(() -> listener.onSpeedtestTaskDidStart(type));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        connection = c;
        if (stopIfCanceled()) return null;
        c.setUseCaches(false);
        long moved = 0;
        long t0 = SystemClock.elapsedRealtime();
        byte[] buffer = new byte[CHUNK];
        try {
            if (type == TaskType.UPLOAD) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(bytes);
                c.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = c.getOutputStream()) {
                    while (moved < bytes) {
                        if (stopIfCanceled()) return null;
                        int n = (int) Math.min(CHUNK, bytes - moved);
                        out.write(buffer, 0, n);
                        moved += n;
                        progress(type, moved, bytes, t0);
                    }
                }
                if (c.getResponseCode() / 100 != 2) throw new IOException("upload answered " + c.getResponseCode());
            } else {
                if (c.getResponseCode() / 100 != 2) throw new IOException("download answered " + c.getResponseCode());
                try (InputStream in = c.getInputStream()) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        if (stopIfCanceled()) return null;
                        moved += n;
                        progress(type, moved, bytes, t0);
                    }
                }
            }
        } finally {
            c.disconnect();
        }
        DataTransferResult result = new DataTransferResult();
        result.setThroughput(kbits(moved, t0));
        finish(type, result, taskStart);
        return result;
    }

    private void progress(TaskType type, long moved, int total, long t0) {
        double progress = Math.min(1.0, moved / (double) total);
        double speed = kbits(moved, t0);
        main.post(() -> listener.onSpeedtestTask(type, progress, speed));
    }

    private static double kbits(long bytes, long t0) {
        long ms = Math.max(1, SystemClock.elapsedRealtime() - t0);
        return bytes * 8.0 / ms;
    }

    private void finish(TaskType type, TaskResult result, long taskStart) {
        result.setDuration(SystemClock.elapsedRealtime() - taskStart);
        result.setSuccess(true);
        main.post(() -> listener.onSpeedtestTaskDidFinish(type, result));
    }
}
