/*
 * Takes one location reading for each tracker that is built. The constructor asks the network and
 * GPS providers for a single update each. The first callback to arrive stores latitude, longitude
 * and fix time, stops updates and posts messageWhat to the caller's Handler. A Timer ends the
 * attempt after GPS_TIMEOUT without posting anything. When neither provider is enabled, the
 * tracker instead records the location area code and cell id of a GSM phone. A synchronized
 * locationReceived flag, shared by the callback and the timer thread, lets only the first of them
 * act.
 */
package it.vodafone.my190.model.sonda;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import it.vodafone.my190.application.MyVodafoneApplication;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class GPSTracker extends Service implements LocationListener {


    /**
     * In milliseconds; it is passed to Timer.schedule as a one-shot delay.
     */
    private static final long GPS_TIMEOUT = 120000;

    private final Context context;

    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;
    private boolean tracking = false;
    /**
     * Set by whichever comes first, a location callback or the timeout, and never cleared in this
     * class; once it is true, later callbacks are ignored.
     */
    private boolean locationReceived = false;

    private double longitude;
    private double latitude;
    private long lastFixTime;

    private Location lastLocation;

    private Timer timer;

    private final Handler handler;

    private final int messageWhat;

    private int locationAreaCode;
    private int cellId;

    // Declaring a Location Manager
    private LocationManager locationManager;

    public GPSTracker(Context context, Handler handler, int messageWhat) {
        this.context = context;
        this.handler = handler;
        this.messageWhat = messageWhat;
        startLocationTracking();
    }

    @SuppressWarnings("ResourceType")
    private Location startLocationTracking() {
        try {
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);

            // Getting GPS status
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Getting network status
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, no update is requested, tracking stays false, no timer is
            // started and the handler is never notified.
            if (!gpsEnabled && !networkEnabled) {

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int phoneType = telephonyManager.getPhoneType();

                if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {

                    // getting Lac & CellId
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    if (gsmCellLocation != null) {
                        this.locationAreaCode = gsmCellLocation.getLac();
                        this.cellId = gsmCellLocation.getCid();
                    }
                }

            } else {

                // tracking is set even if the permission checks below fail and no update is
                // requested; in that case only the timeout ends the attempt.
                this.tracking = true;

                // First get location from Network Provider
                if (networkEnabled) {
                    // A request is made only when both the coarse and the fine permission are
                    // granted; one alone is not enough.
                    if (hasCoarseLocationPermission() && hasFineLocationPermission()) {
                        locationManager.requestSingleUpdate(
                                LocationManager.NETWORK_PROVIDER,
                                this,
                                null);
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    if (hasCoarseLocationPermission() && hasFineLocationPermission()) {
                        locationManager.requestSingleUpdate(
                                LocationManager.GPS_PROVIDER,
                                this,
                                null);
                    }
                }

                // Starts after both requests; if a fix arrives first, onLocationChanged cancels
                // it, otherwise LocationTimeoutTask ends the attempt.
                timer = new Timer();
                timer.schedule(new LocationTimeoutTask(this), GPS_TIMEOUT); // stop waiting for a fix after 2 minutes

            }


        } catch (Exception e) {
            // Any failure in the steps above is only printed, so the constructor still returns,
            // with the flags as they were set up to that point.
            e.printStackTrace();
        }

        return lastLocation;
    }

    /**
     * Stop location updates
     */
    private void stopLocationUpdates() {
        if (locationManager != null) {
            if (hasCoarseLocationPermission() && hasFineLocationPermission()) {
                locationManager.removeUpdates(this);
            }
        }
    }

    public boolean isTracking() {
        return tracking;
    }

    /**
     * Function to get latitude
     * */
    public double getLatitude() {
        // Without a stored Location, this returns the value saved by onLocationChanged, or 0.0
        // before any fix.
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    public long getLastFixTime() {
        return lastFixTime;
    }

    /**
     * Function to get longitude
     * */
    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }

        return longitude;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        // A null handler turns the whole callback into a no-op, so the timer is not cancelled in
        // that case; the flag check drops the second provider's reply when both providers answer.
        if (handler != null && !isLocationReceived()) {
            cancelTimer();
            // A null location still posts the message and ends tracking, but leaves the earlier
            // coordinates and fix time unchanged.
            if (location != null) {
                this.latitude = location.getLatitude();
                this.longitude = location.getLongitude();
                // Wall-clock time in milliseconds at which the fix was handled, not the Location's
                // own timestamp.
                this.lastFixTime = (new Date()).getTime();
            }
            handler.sendEmptyMessage(messageWhat);
            stopLocationUpdates();
            setLocationReceived(true);
        }
    }

    private void cancelTimer() {
        // cancel stops the pending timeout and purge removes it from the timer's queue; any error
        // is swallowed, so the callback continues regardless.
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        } catch (Throwable throwable) {
            //do nothing... the execution should not be broken here
        }
    }


    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class LocationTimeoutTask extends TimerTask {

        private final WeakReference<GPSTracker> trackerRef;

        public LocationTimeoutTask(GPSTracker tracker) {
            trackerRef = new WeakReference<GPSTracker>(tracker);
        }

        @Override
        public void run() {
            // Runs on the Timer thread; it stops updates and sets the flag, so a late location
            // callback is then ignored and no message is posted.
            cancelTimer();
            try {
                trackerRef.get().stopLocationUpdates();
                setLocationReceived(true);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    /**
     * Synchronized because the Timer thread and the location callback both read and write the
     * flag.
     */
    private synchronized boolean isLocationReceived() {
        return this.locationReceived;
    }

    private synchronized void setLocationReceived(boolean locationReceived) {
        this.locationReceived = locationReceived;
    }

    private boolean hasFineLocationPermission() {
        return MyVodafoneApplication.getAppContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCoarseLocationPermission() {
        return MyVodafoneApplication.getAppContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


}
