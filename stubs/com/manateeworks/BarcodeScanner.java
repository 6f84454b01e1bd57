/*
 * Stand-in for the Manatee barcode scanner library (a native decoding engine, not served by any registry; a plain
 * stand-in that lets the app's code run): it keeps the settings it is given and, having no decoder, finds no
 * barcode in any image.
 */
package com.manateeworks;

import android.content.Context;

public final class BarcodeScanner {
    private static String sdkKey;
    private static int activeCodes;
    private static int direction;
    private static int level;
    private static int resultType = 1;
    private static int lastType = -1;

    private BarcodeScanner() {
    }

    /** One decoded barcode. */
    public static class MWResult {
        public String text;
        public byte[] bytes;
        public int bytesLength;
        public int type = -1;
    }

    /** The results of a scan in result type 2 (a buffer with a count of results). */
    public static class MWResults {
        public int count;
        private final MWResult[] results;

        public MWResults(byte[] buffer) {
            this.results = new MWResult[0];
            this.count = results.length;
        }

        public MWResult getResult(int index) {
            return results[index];
        }
    }

    public static int MWBregisterSDK(String key, Context context) {
        sdkKey = key;
        return key == null || key.isEmpty() ? -1 : 0;
    }

    public static void MWBsetActiveCodes(int codes) {
        activeCodes = codes;
    }

    public static void MWBsetDirection(int value) {
        direction = value;
    }

    public static void MWBsetLevel(int value) {
        level = value;
    }

    public static void MWBsetResultType(int value) {
        resultType = value;
    }

    public static int MWBgetResultType() {
        return resultType;
    }

    public static void MWBsetMinLength(int codeMask, int minLength) {
    }

    /** No decoder: nothing is found. */
    public static byte[] MWBscanGrayscaleImage(byte[] image, int width, int height) {
        lastType = -1;
        return null;
    }

    public static int MWBgetLastType() {
        return lastType;
    }

    public static void MWBcleanupLib() {
        sdkKey = null;
    }
}
