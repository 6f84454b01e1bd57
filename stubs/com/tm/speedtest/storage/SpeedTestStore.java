/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): the speed-test history, stored as JSON in SharedPreferences, one record per start time.
 */
package com.tm.speedtest.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvoza.netperform.NetPerformContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpeedTestStore {
    private static final Gson GSON = new Gson();

    private SpeedTestStore() {
    }

    private static SharedPreferences prefs() {
        return NetPerformContext.getApplicationContext().getSharedPreferences("com.tm.speedtests", Context.MODE_PRIVATE);
    }

    private static synchronized List<SpeedTestRecord> load() {
        List<SpeedTestRecord> list = GSON.fromJson(prefs().getString("records", "[]"),
                new TypeToken<List<SpeedTestRecord>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static synchronized void store(List<SpeedTestRecord> records) {
        prefs().edit().putString("records", GSON.toJson(records)).apply();
    }

    /** Saves the record, replacing a stored one with the same time. */
    public static synchronized void save(SpeedTestRecord record) {
        List<SpeedTestRecord> records = load();
        removeTime(records, record.getTime());
        records.add(record);
        store(records);
    }

    public static synchronized void delete(SpeedTestRecord record) {
        List<SpeedTestRecord> records = load();
        removeTime(records, record.getTime());
        store(records);
    }

    public static synchronized void deleteAll(List<SpeedTestRecord> toDelete) {
        List<SpeedTestRecord> records = load();
        for (SpeedTestRecord record : toDelete) removeTime(records, record.getTime());
        store(records);
    }

    public static synchronized void clear() {
        store(new ArrayList<>());
    }

    /** The records newer than since (ms since the epoch; 0 for all), newest first. */
    public static synchronized SpeedTestRecord[] getRecords(long since) {
        List<SpeedTestRecord> records = new ArrayList<>();
        for (SpeedTestRecord record : load()) if (record.getTime() > since) records.add(record);
        Collections.sort(records, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return records.toArray(new SpeedTestRecord[0]);
    }

    private static void removeTime(List<SpeedTestRecord> records, long time) {
        for (int i = records.size() - 1; i >= 0; i--) if (records.get(i).getTime() == time) records.remove(i);
    }
}
