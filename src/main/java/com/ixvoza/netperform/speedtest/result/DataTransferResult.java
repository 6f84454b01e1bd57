/*
 * Result of a download or upload task: the TaskResult data plus one throughput value, which
 * toString labels in kilobits.
 */
package com.ixvoza.netperform.speedtest.result;

public class DataTransferResult extends TaskResult {

	private double throughput;

	public void setThroughput(double throughput) {
		this.throughput = throughput;
	}

	public double getThroughput() {
		return throughput;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DataTransferResult: ");
		sb.append("Throughput [KBits]: ").append(throughput);
		return sb.toString();
	}

}
