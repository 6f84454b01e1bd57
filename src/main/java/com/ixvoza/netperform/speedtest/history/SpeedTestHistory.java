/*
 * Static facade over SpeedTestStore that converts between stored records and SpeedTestEntry
 * objects. Every method first checks NetPerformContext.isDataCollectionActive and does nothing
 * when collection is off. In that case getSpeedTests returns null rather than an empty list, and
 * getEntryByTimestamp passes that null on.
 */
package com.ixvoza.netperform.speedtest.history;

import com.tm.speedtest.storage.SpeedTestRecord;
import com.tm.speedtest.storage.SpeedTestStore;
import com.ixvoza.netperform.NetPerformContext;

import java.util.ArrayList;
import java.util.List;

public abstract class SpeedTestHistory {

	// methods ------------------------------------------------------------------------------------

	public static void clearSpeedTests(){
		if (!NetPerformContext.isDataCollectionActive()) {
			return;
		}
		SpeedTestStore.clear();
	}

	public static void deleteSpeedTestEntry(SpeedTestEntry entry){
		if (!NetPerformContext.isDataCollectionActive()) {
			return;
		}
		if(entry != null){
			SpeedTestStore.delete(entry.getRecord());
		}
	}

	public static void deleteSpeedTestEntries(List<SpeedTestEntry> entries){
		if (!NetPerformContext.isDataCollectionActive()) {
			return;
		}
		// Null or empty input never reaches the store; otherwise all records go to one deleteAll
		// call, in list order.
		if(entries == null || entries.isEmpty()) return;

		List<SpeedTestRecord> records = new ArrayList<SpeedTestRecord>(entries.size());

		for(SpeedTestEntry entry : entries)
			records.add(entry.getRecord());

		SpeedTestStore.deleteAll(records);
	}

	public static void saveSpeedTest(SpeedTestEntry entry){
		if (!NetPerformContext.isDataCollectionActive()) {
			return;
		}
		if(entry != null){
			SpeedTestStore.save(entry.getRecord());
		}
	}

	public static List<SpeedTestEntry> getSpeedTests(){
		if (!NetPerformContext.isDataCollectionActive()) {
			return null;
		}
		// Each stored record is wrapped in a new entry, so every call returns new entry objects.
		SpeedTestRecord[] records = SpeedTestStore.getRecords(0);
		List<SpeedTestEntry> list = new ArrayList<SpeedTestEntry>(records.length);

		for(SpeedTestRecord record : records)
			list.add(new SpeedTestEntry(record));

		return list;
	}

	public static SpeedTestEntry getEntryByTimestamp(long time){
		List<SpeedTestEntry> list = getSpeedTests();

		if(list == null)
			return null;

		// Loads the whole history and scans it in order; the first entry whose time equals the
		// argument exactly is returned.
		for(SpeedTestEntry entry : list){
			if(entry.getTime() == time)
				return entry;
		}

		return null;
	}
}
