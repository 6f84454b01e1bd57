package com.ixvoza.netperform.speedtest;

import com.tm.speedtest.TextRecognizer;

/**
 * Holds the SDK's speed-test configuration, shared by every SpeedTestBuilder.
 */
public final class PerformanceTest {
    private static final TextRecognizer SPEED_TEST_CONFIG = new TextRecognizer();

    private PerformanceTest() {
    }

    public static TextRecognizer getSpeedTestConfig() {
        return SPEED_TEST_CONFIG;
    }
}
