/*
 * Keeps a HeartbeatReceiver registered for the widget update and heartbeat actions while
 * AppState.flagged() is true. onCreate registers it, each start command refreshes it and asks for
 * a sticky restart, and onDestroy unregisters and releases it. When the flag is off the service
 * stops itself instead. The static instance lets isRunning report whether onCreate ran with the
 * flag set and onDestroy has not run since.
 */
package com.tm.hbs;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.tm.data.prefs.AppState;
import com.tm.monitoring.Monitor;

/**
 * Servizio per heartbeats Servizio stub di tipo sticky: può essere rilanciato
 * dal sistema
 * 
 * 
 */
public class HBService extends Service {
	private static HBService instance = null;
	HeartbeatReceiver receiver;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		try {
			super.onCreate();
			if (AppState.flagged()) {
				instance = this;
				receiver = HeartbeatReceiver.create(this);
				IntentFilter filter = new IntentFilter(
						"com.tm.widget.SrvUpdate");
				filter.addAction("com.radioopt.tm.heartbeat");
				ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
			}
		} catch (Exception e) {
			Monitor.handleException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Stays START_NOT_STICKY when the flag is off or refresh throws, so the system does not
		// recreate a service that stopped itself.
		int result = START_NOT_STICKY;
		try {
			if(!AppState.flagged()){
				this.stopSelf();
			} else {
				receiver.refresh();
				result = START_STICKY;
			}
		} catch (Exception e) {
			Monitor.handleException(e);
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			instance = null;
			// receiver is only set when onCreate saw the flag, so this skips unregistering a
			// receiver that was never registered.
			if (receiver != null) {
				unregisterReceiver(receiver);
				receiver.release();
			}
		} catch (Exception e) {
			Monitor.handleException(e);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	static boolean isRunning() {
		return instance != null;
	}

}
