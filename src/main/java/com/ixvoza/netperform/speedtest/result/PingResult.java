/*
 * Result of a ping task, holding the minimum, the average and a best-3-of-5 delay in milliseconds
 * on top of the TaskResult data. Unset values stay 0.0.
 */
package com.ixvoza.netperform.speedtest.result;

public class PingResult extends TaskResult {
	private double average;
	private double minimum;
	private double best3Of5;

	public void setBest3Of5(double value) {
		best3Of5 = value;
	}

	public void setAverage(double value) {
		average = value;
	}

	public void setMinimum(double value) {
		minimum = value;
	}

	public double getMinDelayMillis() {
		return minimum;
	}

	public double getAverage() {
		return average;
	}

	public double getBest3Of5() {
		return best3Of5;
	}

	/**
	 * Any value that is zero or negative prints as "N/A", so a result with only the minimum set
	 * reads "Min [ms]: 12.0, Avg [ms]: N/A, Best 3 of 5 [ms]: N/A".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PingResult: ");

		sb.append("Min [ms]: ");
		if (minimum > 0) {
			sb.append(minimum);
		}
		else {
			sb.append("N/A");
		}

		sb.append(", ");

		sb.append("Avg [ms]: ");
		if (average > 0) {
			sb.append(average);
		}
		else {
			sb.append("N/A");
		}

		sb.append(", ");

		sb.append("Best 3 of 5 [ms]: ");
		if (best3Of5 > 0) {
			sb.append(best3Of5);
		}
		else {
			sb.append("N/A");
		}

		return sb.toString();
	}
}
