/*
 * Runs the monitoring session while AppState.flagged() is false, moving through base (0), pending
 * (1) and running (2) states. onCreate starts the session at once when
 * ConnectionGate.request(false) allows it; otherwise the service waits in pending until a start
 * command finds the gate open or sendTick posts message 101. An EventReceiver forwards screen,
 * battery and widget-update broadcasts to the running session and stores the install referrer.
 * onDestroy cancels the tick alarm, unregisters, and shuts the session or tracker down.
 */
package com.tm.monitoring;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.tm.corelib.ErrorLogger;
import com.tm.gate.ConnectionGate;
import com.tm.data.prefs.AppState;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Il servizio che assicura il tracking effettivo
 *
 */
public class TMService extends Service implements Handler.Callback
{
	final class EventReceiver extends BroadcastReceiver
	{
		
		/**
		 * elapsedRealtime of the last broadcast passed on to ConnectionGate while pending; starts
		 * at 0.
		 */
		public long lastTick;
		
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			try
			{
				String action=intent.getAction();
				
				 if("com.android.vending.INSTALL_REFERRER".equals(action))
				 {
					 String referrer = intent.getStringExtra("referrer");
					 if(referrer == null) return;
					 
					 // Kept only if the UTF-8 charset is rejected; a bad percent escape makes
					 // URLDecoder throw IllegalArgumentException, which reaches the outer catch,
					 // and nothing is saved.
					 String decoded = "malformed";
					 
					 try {
						decoded=(URLDecoder.decode(referrer, "UTF-8"));
					} catch (UnsupportedEncodingException e) {}
					 
					 AppState.saveReferrer(decoded);
					 
					 getClass().getSimpleName();
				 }else{
					 
					 	if (state == STATE_PENDING)
						{
							//due ticks a meno di 2sec ignorati
							long now = SystemClock.elapsedRealtime();
							// Example: with one accepted at 10000 ms, a broadcast at 11500 differs
							// by 1500 and is dropped, while one at 12500 differs by 2500 and
							// passes; the gap is measured from the last accepted broadcast, not
							// the last received one.
							if(Math.abs(now-lastTick)>2000)
							{
								lastTick=now;
								ConnectionGate.request(true);
							}
							
						} else if (state == STATE_RUNNING && session!=null && !session.stopped)
						{
							//controlli per server/app UI
							if (Intent.ACTION_BATTERY_CHANGED.equals(action))
							{
								session.handleBatteryIntent(intent);
							} else if ("com.tm.widget.SrvUpdate".equals(action))
							{
								session.handler.sendEmptyMessage(12);
							} else if (Intent.ACTION_SCREEN_OFF.equals(action))
							{
								session.onScreenOff();
							} else if (Intent.ACTION_SCREEN_ON.equals(action))
							{
								session.onScreenOn();
							}
						}
					 
				 }
						
				
			} catch (Exception e)
			{
				Monitor.handleException(e);
			}
		}

	}

	/**
	 * Static, so startSession, handleIntent and the 101 handler all serialize on one monitor;
	 * synchronized is reentrant, so handleIntent can call startSession while holding it.
	 */
	private static final Object lock = new Object();

	private static TMService instance = null;

	/**
	 * Controlla se il servizio è realmente attivo
	 *
	 * @return true se attivo, false altrimenti
	 */
	public static boolean isRunning()
	{
		return instance != null;
	}

	
	public static boolean isPending()
	{
		return instance != null && instance.state == STATE_PENDING;
	}
	
	public static boolean isActive()
	{
		return instance != null && instance.state == STATE_RUNNING;
	}
	private Handler handler;

	/**
	 * The state onDestroy restores; neither pending nor running.
	 */
	private final int baseState = 0;
	
	private static final int STATE_PENDING = 1;
	private static final int STATE_RUNNING = 2;

	private int state = baseState;

	final EventReceiver screenReceiver = new EventReceiver();

	@Override
	public void onCreate()
	{
		try
		{
			super.onCreate();
			// When the flag is set, instance stays null and nothing is registered.
			if (!AppState.flagged())
			{
				instance = this;
				handler = new Handler(this);

				IntentFilter filter = new IntentFilter("com.tm.widget.SrvUpdate");
				filter.addAction(Intent.ACTION_SCREEN_ON);
				filter.addAction(Intent.ACTION_SCREEN_OFF);
				filter.addAction(Intent.ACTION_BATTERY_CHANGED);
				
				// not exported: the update action is this app's own, the others come from the system
				androidx.core.content.ContextCompat.registerReceiver(this, screenReceiver,
						filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
				
				// exported: the install referrer comes from the store app (a non-system action needs a flag on Android 14)
				androidx.core.content.ContextCompat.registerReceiver(this, screenReceiver,
						new IntentFilter("com.android.vending.INSTALL_REFERRER"), androidx.core.content.ContextCompat.RECEIVER_EXPORTED);

				Monitor.instance.stats.serviceStartTime = System.currentTimeMillis();
				Monitor.instance.stats.serviceStartCount++;

			// Still inside the unflagged branch: an open gate starts the session now, a closed one
			// leaves the service pending.
			if (ConnectionGate.request(false))
			{
				startSession();
			} else
			{
				state = STATE_PENDING;
			}
			}
		} catch (Exception e)
		{
			Monitor.handleException(e);
		}

	}

	private MonitoringSession session;

	private void startSession()
	{
		synchronized (lock)
		{
			// Creates at most one session per service and registers it with the Monitor before
			// start is called.
			if (session == null)
			{
				session = new MonitoringSession();

				Monitor.instance.register(session);
				session.start();

			}
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A flagged start stops the service and returns START_NOT_STICKY; otherwise START_STICKY
		// is returned whether the gate is open or closed.
		int result = START_NOT_STICKY;
		try
		{
			if(AppState.flagged()){
				this.stopSelf();
			} else if (ConnectionGate.request(false))
			{
				handleIntent(intent);
				result = START_STICKY;
			} else
			{
				state = STATE_PENDING;
				result = START_STICKY;
			}
		} catch (Exception e)
		{
			Monitor.handleException(e);
		}
		return result;
	}

	/**
	 *
	 * @param intent
	 */
	private void handleIntent(Intent intent)
	{
		synchronized (lock)
		{
			// Acts only on the move into running, so a tick extra on a later start command is not
			// counted; a stopped session returns early and leaves the state unchanged.
			if (state != STATE_RUNNING)
			{

				if (session == null)
				{
					startSession();
				} else if (session.stopped)
				{
					return;
				}

				state = STATE_RUNNING;

				try
				{
					if (intent != null)
					{
						String extra = intent.getStringExtra("com.tm.widget.idIntent");

						if (extra != null && extra.equals("RO.AMTick"))
						{
							if (session != null)
							{
								session.tick();
							}

							Monitor.instance.stats.lastTickTime = System.currentTimeMillis();
							Monitor.instance.stats.tickCount++;
						}
					}
				} catch (Exception e)
				{
					Monitor.handleException(e);
				}

				Monitor.instance.stats.sessionCount++;

				if (Monitor.getConfig().isFlagSet("core.flag.tmplus", false))
				{
					Monitor.instance.enableTmPlus();
					Monitor.instance.refreshTmPlus();
				}

				if(Monitor.instance.tracker!=null)
					Monitor.instance.tracker.update();

				}

		}
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		try
		{

			switch (msg.what)
			{

			// avvio della sessione per un servizio in attesa
			case 101:

				// Checked again under the lock so the work runs only if the service is still
				// pending once the lock is held.
				if (instance != null && instance.state == STATE_PENDING)
				{
					synchronized (lock)
					{
						if (instance != null && instance.state == STATE_PENDING)
						{
							instance.startSession();
							// A null intent counts no tick, but the state still moves to running
							// and the session count, tmplus and tracker steps still run.
							instance.handleIntent(null);
						}
					}
				}
				break;
			default:
				break;
			}
		} catch (Exception e)
		{
			ErrorLogger.log(e);
		}
		return true;
	}

	/**
	 * Posts message 101 only for a pending service with a handler; the session start itself
	 * happens later in handleMessage on that handler's thread.
	 */
	public static void sendTick()
	{

		try
		{
			if (instance == null)
				return;

			if (instance.state == STATE_PENDING && instance.handler != null)
			{
				instance.handler.sendEmptyMessage(101);
			}
		} catch (Exception e)
		{
			Monitor.handleException(e);
		}
	}

	@Override
	public void onDestroy()
	{
		try
		{
			super.onDestroy();

			// Reset first so isRunning, isPending and isActive return false and sendTick stops
			// posting during cleanup.
			state = baseState;
			instance = null;

			// cancella gli intenti di tick dell'AlarmManager
			try
			{
				Context context = getApplicationContext();
				AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				Intent i = new Intent(context, TMService.class);
				i.putExtra("com.tm.widget.idIntent", "RO.AMTick");

				// Builds a TMService PendingIntent with request code 0 and the RO.AMTick extra;
				// cancel removes any alarm set with a matching PendingIntent.
				PendingIntent pending = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
				if (pending != null)
				{
					am.cancel(pending);
				}
			}catch(Exception e){}

			// Each cleanup has its own try so a failure, such as unregisterReceiver's
			// IllegalArgumentException when the flag kept the receiver unregistered, does not skip
			// the later steps.
			try
			{
				unregisterReceiver(screenReceiver);
			}catch(Exception e){}
			
			
			try
			{
				if (handler != null)
				{
					handler.removeCallbacksAndMessages(null);
					handler = null;
				}
			} catch (Exception e){}

			if (session != null)
			{
				MonitoringSession current = session;
				try
				{
					// The session is shut down by message 18 on its own handler, and the reference
					// is dropped without waiting for it.
					current.handler.sendEmptyMessage(18);
				} catch (Exception e){}
				session = null;
			} else
			{
				// senza sessione forziamo il tracker giù in ogni caso
				if (Monitor.instance.tracker != null)
				{
					Monitor.instance.tracker.stop();
				}
			}

			Monitor.instance.stats.serviceStopTime = System.currentTimeMillis();
			Monitor.instance.stats.serviceStopCount++;
		} catch (Exception e)
		{
			Monitor.handleException(e);
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onLowMemory()
	{
		try
		{
			super.onLowMemory();
		} catch (Exception e)
		{
			Monitor.handleException(e);
		}
	}

}
