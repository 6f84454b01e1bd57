/*
 * Callback contract through which a speed test reports its lifecycle: the server request, a start
 * or a refusal to start, each task's start, progress and finish with its TaskResult, and the
 * overall finish or cancellation keyed by a session id. Skip and cancel reasons travel as enums
 * backed by integer codes, and fromCode turns a raw code back into its constant. The listener also
 * supplies the WebView the test may use.
 */
package com.ixvoza.netperform.speedtest;

import android.webkit.WebView;

import com.ixvoza.netperform.speedtest.result.TaskResult;

public interface SpeedTestListener {
    enum SkipReason {
        NONE(-1),

        SERVER_NOT_AVAILABLE(0),
        IN_ROAMING(1),
        DATA_COLLECTION_INACTIVE(2),
        MISSING_PERMISSIONS(3),
        DEACTIVATED_REMOTELY(4),
        NETWORK_NOT_CONNECTED(5),
        CANNOT_RUN_IN_WIFI(6),
        CANNOT_RUN_IN_MOBILE(7),
        CANNOT_RUN_ON_MOBILE_NETWORK_CLASS(8),
        CANNOT_RUN_ON_MOBILE_NETWORK_TYPE(9);

        int code;

        SkipReason(int i) {
            code = i;
        }

        /**
         * Codes 0 to 9 map to their constants. Any other code, including -1 and values such as 42,
         * yields NONE, so getCode round-trips for every constant.
         */
        public static SkipReason fromCode(int code) {
            switch (code) {
                case 0:
                    return SERVER_NOT_AVAILABLE;
                case 1:
                    return IN_ROAMING;
                case 2:
                    return DATA_COLLECTION_INACTIVE;
                case 3:
                    return MISSING_PERMISSIONS;
                case 4:
                    return DEACTIVATED_REMOTELY;
                case 5:
                    return NETWORK_NOT_CONNECTED;
                case 6:
                    return CANNOT_RUN_IN_WIFI;
                case 7:
                    return CANNOT_RUN_IN_MOBILE;
                case 8:
                    return CANNOT_RUN_ON_MOBILE_NETWORK_CLASS;
                case 9:
                    return CANNOT_RUN_ON_MOBILE_NETWORK_TYPE;
                default:
                    return NONE;
            }
        }

        public int getCode() {
            return code;
        }
    }

    enum CancelReason {
        NONE(-1),
        CANCELED_BY_USER(0),
        CANCELED_RADIO_OFF(1),
        CANCELED_ERROR(2);

        private final int code;

        CancelReason(int i) {
            code = i;
        }

        /**
         * Here an unknown code does not fall back to NONE: -1 gives NONE, but any unmapped value
         * such as 7 gives CANCELED_ERROR. The explicit case 2 is therefore not needed.
         */
        public static CancelReason fromCode(int code) {
            switch (code) {
                case -1:
                    return NONE;
                case 0:
                    return CANCELED_BY_USER;
                case 1:
                    return CANCELED_RADIO_OFF;
                default:
                    return CANCELED_ERROR;
            }
        }

        public int getCode() {
            return code;
        }
    }

    void onSpeedtestServerRequestDidStart();

    void onSpeedtestServerRequestDidFinish();

    void onSpeedTestDidNotStart(SkipReason reason);

    void onSpeedtestDidStart(String sessionId);

    void onSpeedtestDidFinish(String sessionId);

    void onSpeedtestDidCancel(String sessionId, CancelReason reason);

    void onSpeedtestTaskDidStart(SpeedTest.TaskType taskType);

    void onSpeedtestTaskDidFinish(SpeedTest.TaskType taskType, TaskResult result);

    void onSpeedtestTask(SpeedTest.TaskType taskType, double progress, double speed);

    WebView getWebView();
}
