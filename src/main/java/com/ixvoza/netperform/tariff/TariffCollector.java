/*
 * Checks a caller-supplied list of TariffInfo objects, drops duplicates and sends them as one
 * report message of type "ti". Once collection is active, each call is traced through ApiCallTrace
 * with its start and end times. A rejected list is traced with the reason, and an accepted one is
 * traced with its size.
 */
package com.ixvoza.netperform.tariff;

import com.tm.logging.ErrorReporter;
import com.tm.reporting.ReportMessage;
import com.tm.reporting.trace.ApiCallTrace;
import com.ixvoza.netperform.NetPerformContext;

import java.util.ArrayList;
import java.util.List;

public class TariffCollector {

	public static boolean addTariffInformation(List<TariffInfo> list){
		long startTime = ApiCallTrace.now();

		if (!NetPerformContext.isDataCollectionActive()) {
			return false;
		}

		// Accepts 1 to 10 entries; the trace reason tells null, empty and oversized lists apart,
		// for example "error:list size=12".
		if(list == null || list.isEmpty() || list.size() > 10){
			ApiCallTrace.record("TariffCollector", "addTariffInformation", "error:" + (list == null ? "list is null" :
				list.isEmpty() ? "empty list" : (list.size() > 10 ? "list size=" + list.size() : "")),
				startTime, ApiCallTrace.now());
			return false;
		}

		try{
			serializeTariffs(removeDuplicates(list));
		}catch(Exception ex){
			ErrorReporter.report(ex);
			return false;
		}
		finally{
			// Runs on success and failure alike and logs the size from before duplicates were
			// removed.
			ApiCallTrace.record("TariffCollector", "addTariffInformation", "size=" + list.size(), startTime, ApiCallTrace.now());
		}

		return true;
	}

	// internal methods ---------------------------------------------------------------------------

	private static List<TariffInfo> removeDuplicates(List<TariffInfo> list){
		List<TariffInfo> nodup = new ArrayList<TariffInfo>(list.size());

		for(TariffInfo tariff : list)
			if(!nodup.contains(tariff)) nodup.add(tariff);

		return nodup;
	}

	private static void serializeTariffs(List<TariffInfo> list) throws Exception{
		StringBuilder builder = new StringBuilder(128);
		int i = 0;

		// Each tariff is wrapped as e<index>{...}, so two entries give e0{A}e1{B}; the content
		// inside the braces is written by appendTo.
		for(TariffInfo tariff : list){
			builder.append("e");
			builder.append(String.valueOf(i));
			builder.append("{");
			tariff.appendTo(builder);
			builder.append("}");
			i++;
		}

		ReportMessage message = new ReportMessage();
		message.type = "ti";
		message.payload = builder.toString();
		message.submit();
	}
}
