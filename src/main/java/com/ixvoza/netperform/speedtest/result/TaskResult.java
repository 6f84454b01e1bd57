/*
 * Common base of the per-task results reported to the listener. It keeps the network environment
 * captured at the start and at the end of a task, together with a duration and a success flag.
 * Subclasses add the values measured by their kind of task.
 */
package com.ixvoza.netperform.speedtest.result;

import com.ixvoza.netperform.speedtest.SpeedTestEnvironment;

public abstract class TaskResult
{
	private SpeedTestEnvironment	endEnvironment;
	private SpeedTestEnvironment	startEnvironment;
	private long  			duration;
	private boolean success;

	public SpeedTestEnvironment getEndEnvironment()
	{
		return endEnvironment;
	}

	public SpeedTestEnvironment getStartEnvironment()
	{
		return startEnvironment;
	}

	public void setEndEnvironment(SpeedTestEnvironment endEnv)
	{
		endEnvironment = endEnv;
	}

	public void setStartEnvironment(SpeedTestEnvironment startEnv)
	{
		startEnvironment = startEnv;
	}

	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}
}
