package com.dalnonex.mpulse.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton that dispatches named notifications to the observers
 * registered for them.
 */

public final class MPNotificationCenter
{
	// 
	// Subclasses / Nested Types
	//
	
	/**
	 * NotificationCenter notification object.  Contains information
	 * about the notification, and the any metadata associated with
	 * the notification.
	 */
	public static final class MPNotification
	{
		//
		// Private
		//

		private String _name;
		private Map<String, String> _userInfo;
		
		//
		// Public Protocol
		//
		
		public MPNotification(String name, Map<String, String> userInfo)
		{
			_name = name;
			_userInfo = userInfo;
		}
		
		//
		// Getters
		//
		
		/*
		 * Returns the name of this notification.
		 */
		public String getName()
		{
			return _name;
		}
		
		/*
		 * Returns the user info as a Map of <String, String>(key, value)
		 * that is associated with this notification.
		 */
		public Map<String, String> getUserInfo()
		{
			return _userInfo;
		}
	}
	
	/**
	 * Interface used as a callback listener for notifications sent
	 * to the MPNotificationCenter.
	 */
	public interface MPNotificationCenterObserver
	{
		/**
		 * Called by the NotificationCenter
		 */
		public void onNotification(MPNotification notification);
	}
	
	//
	// Static Data
	//
	
	private static final String LOG_TAG = "MPNotificationCenter";
	/**
	 * Created when the class loads, so defaultCenter never returns null and needs no locking of
	 * its own.
	 */
	private static final MPNotificationCenter sharedInstance = new MPNotificationCenter();
	
	//
	// Private Data
	//
	
	private Map<String, List<MPNotificationCenterObserver>> _observers = new HashMap<String, List<MPNotificationCenterObserver>>();
	
	//
	// Public Protocol
	//

    public static MPNotificationCenter defaultCenter()
    {
    	return sharedInstance;
    }

    /**
     * Private constructor to prevent subclasses
     */
    private MPNotificationCenter()
    {
    }
    
	/**
     * Sends a notification to all objects who have registered for the given notificationName.
	 */
	public void postNotificationName(String notificationName, Object object, Map<String, String> userInfo)
	{
		// Observers run on the posting thread while this lock is held, so a slow observer also
		// holds up addObserver on other threads. An observer must not add another observer for the
		// same name from inside onNotification, because that changes the list being iterated.
		synchronized (_observers) {
			// A name with no registered observers is a no-op. The object argument is never passed
			// on to observers.
			List<MPNotificationCenterObserver> obervers = _observers.get(notificationName);
			if (obervers != null) {
				
				// All observers receive this same instance, and userInfo is passed as given, which
				// may be null.
				MPNotification notification = new MPNotification(notificationName, userInfo);
				
				for (MPNotificationCenterObserver observer : obervers) {
					MPLog.debug(LOG_TAG, "Sending notification \"" + notificationName + "\" to observer " + observer);
					observer.onNotification(notification);
				}
			}
		}
	}
	
	/**
	 * Adds the observer to be called when a particular notification type is fired.
	 */
	public void addObserver(MPNotificationCenterObserver notificationObserver, String notificationName)
	{
		synchronized (_observers) {
			List<MPNotificationCenterObserver> observers = _observers.get(notificationName);
			// The list is created on the first registration for a name. There is no duplicate
			// check, so an observer added twice is called twice, in registration order.
			if (observers == null) {
				observers = new ArrayList<MPNotificationCenterObserver>();
				_observers.put(notificationName, observers);
			}
		
			MPLog.debug(LOG_TAG, "Adding observer " + notificationObserver + " for notification \"" + notificationName + "\"");
			observers.add(notificationObserver);
		}
	}
}
