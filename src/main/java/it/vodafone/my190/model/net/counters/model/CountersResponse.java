/*
 * Body of the counters call: the BaseResponse fields plus a result object that wraps the counters
 * list.
 */
package it.vodafone.my190.model.net.counters.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

import java.util.ArrayList;

public class CountersResponse extends BaseResponse {

	@SerializedName("result")
	private CountersResult result;

	/**
	 * Returns null both when "result" is absent and when it has no "counters", so one null check
	 * covers both cases.
	 */
	public ArrayList<Counter> getCounters() {
		return result == null ? null : result.counters;
	}

	public class CountersResult {

		@SerializedName("counters")
		ArrayList<Counter> counters;
	}

}
