/*
 * On each broadcast, tells the Monitor about a reboot and then adds one to the stored reboot
 * count; if onReboot throws, the count is left unchanged.
 */
package com.tm.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tm.data.prefs.AppState;

public class TMRebootIntentReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			Monitor.getInstance().onReboot();
			AppState.setRebootCount(AppState.getRebootCount() + 1);
		} catch (Exception e)
		{
			Monitor.handleException(e);
		}
	}
}
