/*
 * Result of a website loading task, holding the loading time on top of the TaskResult data.
 */
package com.ixvoza.netperform.speedtest.result;

public class WebsiteResult extends TaskResult
{
	private int loadingTime;

	public void setLoadingTime(int loadingTime)
	{
		this.loadingTime = loadingTime;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("WebsiteResult: ");

		sb.append("LoadingTime [s]: ");
		// The time is stored in milliseconds and printed in seconds, so 1500 prints as 1.5. Zero
		// or a negative time prints as "N/A".
		if(loadingTime > 0)
		{
			sb.append(loadingTime/1000.0);
		}
		else
		{
			sb.append("N/A");
		}

		return sb.toString();
	}
}
