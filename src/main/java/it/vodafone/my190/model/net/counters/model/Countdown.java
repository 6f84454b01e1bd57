/*
 * Gson model of a countdown that exposes only the remaining hours and minutes; day and month are
 * read only by toString. A missing int key leaves its field at zero.
 */
package it.vodafone.my190.model.net.counters.model;

import com.google.gson.annotations.SerializedName;

public class Countdown {

	@SerializedName("day")
	private int day;
	@SerializedName("month")
	private int month;
	@SerializedName("remaining_hours")
	private int remainingHours;
	@SerializedName("remaining_minutes")
	private int remainingMinutes;

	public int getRemainingHours() {
		return remainingHours;
	}

	public int getRemainingMinutes() {
		return remainingMinutes;
	}

	@Override
	public String toString() {
		return "Countdown{" +
				"day=" + day +
				", month=" + month +
				", remainingHours=" + remainingHours +
				", remainingMinutes=" + remainingMinutes +
				'}';
	}
}
