/*
 * Gives typed get and set access to values stored as strings in cache. Values still found in the
 * subclass's SharedPreferences are read from there and moved into cache. Setters write only to
 * cache. Each getter checks SharedPreferences first; when the key is there, it copies the value
 * into cache and deletes it from SharedPreferences, so later reads are served from cache.
 */
package it.vodafone.my190.model.preferences;

import android.content.SharedPreferences;

abstract class PreferenceStore {

    protected abstract SharedPreferences getPreferences();

    /**
     * Values are held as strings, e.g. setInt(key, 42) stores "42", and the typed getters parse
     * them back.
     */
    KeyValueStore cache;

    String getString(String key) {
        // A key absent from SharedPreferences is read from cache, and an empty string is returned
        // when cache has none either.
        if (!getPreferences().contains(key)) {
            String value = cache.get(key);
            if (value != null) {
                return value;
            } else {
                return "";
            }
        } else {
            String value = null;
            try {
                value = getPreferences().getString(key, "");
                cache.put(key, value);
                // The preference entry is deleted only after cache reports holding the key, so the
                // value is not lost if the copy did not take.
                if (cache.contains(key)) {
                    removeKey(key);
                }
            } catch (Exception e) {
            }
            return value;
        }
    }

    void setString(String key, String data) {
        cache.put(key, data);
    }

    boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    boolean getBooleanOrDefault(String key, boolean defaultValue) {
        // Reads follow the same order as getString; the default applies only when neither store
        // has the key.
        if (!getPreferences().contains(key)) {
            String value = cache.get(key);
            if (value != null) {
                return Boolean.parseBoolean(value);
            } else {
                return defaultValue;
            }
        } else {
            Boolean value = null;
            try {
                value = getPreferences().getBoolean(key, defaultValue);
                cache.put(key, value.toString());
                if (cache.contains(key)) {
                    removeKey(key);
                }
            } catch (Exception e) {
            }
            return value;
        }
    }

    void setBoolean(String key, boolean value) {
        cache.put(key, Boolean.toString(value));
    }

    long getLong(String key) {
        if (!getPreferences().contains(key)) {
            String value = cache.get(key);
            if (value != null) {
                // A key missing from both stores yields 0.
                return Long.parseLong(value);
            } else {
                return 0;
            }
        } else {
            Long value = null;
            try {
                value = getPreferences().getLong(key, 0);
                cache.put(key, value.toString());
                if (cache.contains(key)) {
                    removeKey(key);
                }
            } catch (Exception e) {
            }
            return value;
        }
    }

    void setLong(String key, long value) {
        cache.put(key, Long.toString(value));
    }

    int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    int getIntOrDefault(String key, int defaultValue) {
        if (!getPreferences().contains(key)) {
            String value = cache.get(key);
            if (value != null) {
                return Integer.parseInt(value);
            } else {
                return defaultValue;
            }
        } else {
            Integer value = null;
            try {
                value = getPreferences().getInt(key, defaultValue);
                cache.put(key, value.toString());
                if (cache.contains(key)) {
                    removeKey(key);
                }
            } catch (Exception e) {
            }
            return value;
        }
    }

    void setInt(String key, int value) {
        cache.put(key, Integer.toString(value));
    }

    /**
     * Deletes from SharedPreferences while the key is still there, otherwise from cache; any
     * throwable is swallowed.
     */
    void remove(String key) {
        SharedPreferences sharedPreferences = getPreferences();
        try {
            if (sharedPreferences.contains(key)) {
                sharedPreferences.edit().remove(key).apply();
            } else {
                cache.remove(key);
            }

        } catch (Throwable ex) {
        }
    }

    /**
     * Uses apply, so the deletion is written asynchronously.
     */
    private void removeKey(String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        editor.apply();
    }

}
