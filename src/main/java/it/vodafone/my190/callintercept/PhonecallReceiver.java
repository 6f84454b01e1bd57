/*
 * Watches call-state changes and redirects an outgoing call to 190 into OutgoingCallActivity. A
 * NEW_OUTGOING_CALL broadcast stores the dialed number in a static CallStateListener; any other
 * broadcast registers that listener with TelephonyManager. The listener turns state transitions
 * into started, ended and missed callbacks. onOutgoingCallStarted checks the enabled flag, a fast
 * network, the cached intercept status, permissions, and a subscriber id matching the stored
 * msisdn; it then ends the call and launches the activity. The listener is static so state
 * survives receiver instances, but as an inner class it calls back into the receiver instance that
 * created it.
 */
package it.vodafone.my190.callintercept;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.internal.telephony.ITelephony;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.intercept.dto.InterceptStatus;
import it.vodafone.my190.model.network.GsonFactory;
import it.vodafone.my190.model.network.NetworkUtils;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import com.lorvozo.util.PermissionUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PhonecallReceiver extends BroadcastReceiver {

	private static final String TAG = PhonecallReceiver.class.getSimpleName();

	//The receiver will be recreated whenever android feels like it.
	//We need a static variable to remember data between instantiations

	private static CallStateListener phoneStateListener;
	Context context;

	// LifeCycle
	private CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored for the callbacks; they read the context of the instance that created the
		// listener, not necessarily this one.
		this.context = context;

		if (phoneStateListener == null) {
			phoneStateListener = new CallStateListener();
		}

		if (intent.getAction() != null && intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			//se e' la prima notifica salva numero
			if (intent.getExtras() != null) {
				// The number saved here precedes the OFFHOOK state and is preferred over the
				// number the state callback passes.
				phoneStateListener.setIncomingNumber(intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER));
			}

		} else {
			TelephonyManager telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	//Derived classes should override these to respond to specific events of interest
	protected void onOutgoingCallStarted(String number, Date start) {
		//check CI enable
		if (CallInterceptConfig.enabled && context != null) {
			//check network
			if ("190".equals(number) && NetworkUtils.isConnectedToFastNetwork(context)) {
				//intercetto chiamata al 190

				// get msisdn number
				InterceptStatus info = GsonFactory.createGson().fromJson(AppPreferences.getInstance().getCiInfo(), InterceptStatus.class);

				// Gson returns null for a null or empty JSON string, which skips the intercept.
				// This branch runs only while enabled is true; when it is false, the else branch
				// sets it back to true, so clearing the flag skips exactly one outgoing-call
				// start.
				if (info != null) {
					if (info.isInterceptActive()) {

						// check permission sia basicche avanzate per gestire le chiamate in uscita

						boolean isPermGranted = PermissionUtils.hasPermissions(MyVodafoneApplication.getInstance(),
								Manifest.permission.READ_PHONE_STATE,
								Manifest.permission.CALL_PHONE,
								Manifest.permission.PROCESS_OUTGOING_CALLS
						);

						// From API 28 ANSWER_PHONE_CALLS is also required, because endCall then
						// goes through TelecomManager.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
							isPermGranted = isPermGranted && PermissionUtils.hasPermissions(MyVodafoneApplication.getInstance(),
									Manifest.permission.READ_PHONE_STATE,
									Manifest.permission.CALL_PHONE,
									Manifest.permission.PROCESS_OUTGOING_CALLS,
									Manifest.permission.ANSWER_PHONE_CALLS

							);
						}

						if (isPermGranted) {
							TelephonyManager telephony = (TelephonyManager) context
									.getSystemService(Context.TELEPHONY_SERVICE);


							String subverLowerCase = telephony.getSubscriberId();
							// A null subscriber id never matches; otherwise the comparison with
							// the stored msisdn ignores case.
							if (subverLowerCase != null && subverLowerCase.equalsIgnoreCase(info.getMsisdn())) {
								AppPreferences appPreferences = AppPreferences.getInstance();
								appPreferences.setCallInterceptAudioStarted(false);

								//interrompi la prima chiamata
								endCall(context, number);

								//apri l'activity di intercetto la seconda
								Intent i = new Intent(context, OutgoingCallActivity.class);
								i.putExtra("CALL_NUMBER", number);
								i.putExtra("launchTime", System.currentTimeMillis());

								// NEW_TASK is required to start an activity from a non-activity
								// context; CLEAR_TASK replaces any existing task for it.
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
								context.startActivity(i);
							}
						}
					} else {
						// An inactive intercept status is cleared.
						info.clear();
					}
				}
			}
		} else {
			// finisce workflow intercept, riparto normale
			CallInterceptConfig.enabled = true;
		}

	}

	protected void onOutgoingCallEnded(String number, Date start, Date end) {
		Logger2.info(TAG, "onOutgoingCallEnded() called with: number = [" + number + "], start = [" + start + "], end = [" + end + "]");
	}

	protected void onMissedCall(String number, Date start) {

	}

	protected void onIncomingCallRinging(String number, Date start) {

	}

	protected void onIncomingCallEnded(String number, Date start, Date end) {

	}

	//Deals with actual events
	public class CallStateListener extends PhoneStateListener {
		/**
		 * Starting at IDLE makes the first OFFHOOK count as an outgoing call.
		 */
		int lastState = TelephonyManager.CALL_STATE_IDLE;
		Date callStartTime;
		boolean inCall;
		String incomingNumber;

		public void setIncomingNumber(String number) {
			this.incomingNumber = number;
		}

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);

			Logger2.info(TAG, "onCallStateChanged() called with: state = [" + state + "], incomingNumber = [" + incomingNumber + "]");

			// Repeated reports of the same state are ignored, so each transition fires one
			// callback.
			if (lastState == state) {
				//No change, debounce extras
				return;
			}
			// Example: IDLE→OFFHOOK→IDLE gives outgoing started then outgoing ended.
			// IDLE→RINGING→OFFHOOK→IDLE gives ringing then incoming ended, because inCall stays
			// true. IDLE→RINGING→IDLE gives a missed call.
			switch (state) {
				case TelephonyManager.CALL_STATE_RINGING:
					inCall = true;
					callStartTime = new Date();
					this.incomingNumber = incomingNumber;
					onIncomingCallRinging(incomingNumber, callStartTime);
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					// RINGING→OFFHOOK is answering an incoming call; any other path to OFFHOOK is
					// treated as outgoing, and inCall=false later routes IDLE to
					// onOutgoingCallEnded.
					if (lastState != TelephonyManager.CALL_STATE_RINGING) {
						//Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
						inCall = false;
						callStartTime = new Date();

						String numberDialed = this.incomingNumber;
						// Falls back to the callback's number when no NEW_OUTGOING_CALL number was
						// stored.
						if (TextUtils.isEmpty(numberDialed)) {
							numberDialed = incomingNumber;
						}
						onOutgoingCallStarted(numberDialed, callStartTime);
					}
					break;
				case TelephonyManager.CALL_STATE_IDLE:
					//Went to idle-  this is the end of a call.  What type depends on previous state(s)
					if (lastState == TelephonyManager.CALL_STATE_RINGING) {
						//Ring but no pickup-  a miss
						onMissedCall(this.incomingNumber, callStartTime);
					} else if (inCall) {
						//Ring but pickup- a call
						onIncomingCallEnded(this.incomingNumber, callStartTime, new Date());
					} else {
						onOutgoingCallEnded(this.incomingNumber, callStartTime, new Date());
					}
					break;
			}
			// Updated after the switch so each case compares against the previous state.
			lastState = state;
		}
	}


	/**
	 * Ends the ongoing call from the given context
	 */
	private void endCall(final Context context, final String number) {

		TelephonyManager telephony = (TelephonyManager)
				context.getSystemService(Context.TELEPHONY_SERVICE);

		try {

			// On API 28 and later the call is ended through TelecomManager only when
			// ANSWER_PHONE_CALLS is granted; otherwise nothing is ended.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
				if (telecomManager!=null && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
					telecomManager.endCall();
				}
			} else {
				// Before API 28 the internal ITelephony object is obtained by reflection on
				// TelephonyManager's getITelephony.
				Class telephonyClass = telephony.getClass();
				Method getITelephonyMethod = telephonyClass.getDeclaredMethod("getITelephony");
				getITelephonyMethod.setAccessible(true);
				final ITelephony telephonyService = (ITelephony) getITelephonyMethod.invoke(telephony);


				// The call is ended 500 ms later on a timer, and only when a number is known.
				if (number != null) {
					disposables.add(Utils.timer(500, TimeUnit.MILLISECONDS)
							.subscribe(new Consumer<Object>() {
								@Override
								public void accept(Object event) {
									try {
										// endCall is gone from ITelephony in current SDKs, so it is looked up at run time.
										telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
										Logger2.info(TAG, "Ending the call from: [" + context + "], number = [" + number + "]");
									} catch (Throwable e) {
										e.printStackTrace();
									}

									disposables.clear();
								}
							}));

				}
			}
		} catch (Throwable e) {
			// Any reflection or telephony failure is printed and the call proceeds.
			e.printStackTrace();
		}
	}
}
