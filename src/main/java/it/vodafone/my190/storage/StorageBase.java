/*
 * Typed get and put helpers over the key-value store, which turn booleans, ints and longs into
 * decimal or true/false text and back. Each getter reads the raw string from the shared
 * MyVodafoneDao and falls back to a default when the key is missing. Each put logs the tag and
 * writes the text form. The dao field is filled when a subclass object is built, so
 * MyVodafoneDao.init must have run first.
 */
package it.vodafone.my190.storage;

import it.vodafone.common.MyVFLog;

abstract class StorageBase {

    /**
     * Read once when the object is built; if MyVodafoneDao.init has not run by then, this stays
     * null and every get or put throws NullPointerException.
     */
    protected MyVodafoneDao dao = MyVodafoneDao.getInstance();
    private static final String MODULE_NAME = "StorageBase";

    boolean getBoolean(String tag) {
        return getBoolean(tag, false);
    }

    /**
     * A stored "true" in any letter case gives true, any other stored text gives false, and only a
     * missing key gives defaultValue.
     */
    boolean getBoolean(String tag, boolean defaultValue) {
        boolean value = defaultValue;
        MyVFLog.debug(MODULE_NAME, "getBoolean() for tag '" + tag + "'");

        String val = dao.getValue(tag);
        if (null != val) {
            value = Boolean.parseBoolean(val);
        }

        return value;
    }

    int getInt(String tag) {
        return getInt(tag, 0);
    }

    /**
     * A missing key gives defaultValue; stored text that is not a decimal int, such as "" or
     * "12a", makes parseInt throw NumberFormatException.
     */
    int getInt(String tag, int defaultValue) {
        int value = defaultValue;
        MyVFLog.debug(MODULE_NAME, "getInt() for tag '" + tag + "'");

        String val = dao.getValue(tag);
        if (null != val) {
            value = Integer.parseInt(val);
        }

        return value;
    }

    long getLong(String tag) {
        return getLong(tag, 0L);
    }

    /**
     * Same rules as getInt but with Long.parseLong, so any long written by putLong reads back
     * unchanged.
     */
    long getLong(String tag, long defaultValue) {
        long value = defaultValue;
        MyVFLog.debug(MODULE_NAME, "getLong() for tag '" + tag + "'");

        String val = dao.getValue(tag);
        if (null != val) {
            value = Long.parseLong(val);
        }

        return value;
    }

    /**
     * Never returns null: a missing key reads as an empty string, so callers cannot tell it apart
     * from a stored empty string.
     */
    String getString(String tag) {
        MyVFLog.debug(MODULE_NAME, "getString() for tag '" + tag + "'");

        String value = dao.getValue(tag);
        if (null == value) {
            value = "";
        }
        return value;
    }

    void putBoolean(String tag, boolean value) {
        MyVFLog.debug(MODULE_NAME, "putBoolean() for tag '" + tag + "'");

        dao.put(tag, Boolean.toString(value));
    }

    void putInt(String tag, int value) {
        MyVFLog.debug(MODULE_NAME, "putInt() for tag '" + tag + "'");

        dao.put(tag, Integer.toString(value));
    }

    void putLong(String tag, long value) {
        MyVFLog.debug(MODULE_NAME, "putLong() for tag '" + tag + "'");

        dao.put(tag, Long.toString(value));
    }

    /**
     * The value goes to the dao unchanged; the other puts store decimal or true/false text that
     * the matching getter parses back.
     */
    void putString(String tag, String value) {
        MyVFLog.debug(MODULE_NAME, "putString() for tag '" + tag + "'");

        dao.put(tag, value);
    }

    /**
     * Removes the object with the specified key
     *
     * @param tag key of the object
     */
    void remove(String tag) {

        // Deletes the row for tag; removing a key that is not stored changes nothing.
        dao.delete(tag);
    }

}
