package com.belvelix.realtorlib.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.RealtorLog;

import java.util.Date;
import java.util.List;

/**
 * Process-wide singleton. It caches the last fix and queues callers until a fix arrives or
 * LOCATION_TIMEOUT_MILLIS passes.
 */
public class LocationService
{
    public interface OnLocation {
        void onLocationUpdate(Location location);        
        void onLocationTimeout();
        RequestController getRequestController();
    }

    /**
     * duration between sample. This is how often a new location is requests there after.
     */
    public static final long LOCATION_SAMPLE_PERIOD_MS = 60 * 1000; // 1 minute
    /**
     * Location older than this is considered stale.
     * <br>
     * 90000 is 1.5x LOCATION_SAMPLE_PERIOD_MS.
     * <br>
     * If GPS refresh fast enough this should not be used.
     * It is a survival mechanism when GPS is stuck in a "last known location" style or when GPS turned off but service on.
     */
    public static final long STALENESS_THRESHOLD_MS = LOCATION_SAMPLE_PERIOD_MS + (long)(LOCATION_SAMPLE_PERIOD_MS * 0.5);
    /**
     * If this much time elapse and we do not get a read, the pending request times out.
     * in MS.
     */
    public static final int LOCATION_TIMEOUT_MILLIS = 60 * 1000;

    /**
     * Passed as the fastest update interval in milliseconds (1 s), not as a distance.
     */
    public static final int LOCATION_SAMPLE_MIN_DISTANCE_MS = 1000;

    private static final String LOG_TAG = LocationService.class.getSimpleName();

    private static LocationService gInstance;
    
    /**
     * Compared by identity. Its time is 0, so isStale() is always true while it is the cached
     * value.
     */
    public static final Location UNKNOWN_LOCATION = new Location((String) null);

    SystemLocationManager mLocationManager;
    Location location = UNKNOWN_LOCATION;
    private LocationListener listener;

    List<OnLocation> pendingRequests;

    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while at least one resume is outstanding, so screen events do nothing for
            // a paused service.
            if (self().mLocationManager.hasRequestUpdateIntent()) {
                //ignore who invoked, consider it resume.
                requestUpdate("Screen On Receiver");
            }
        }
    };
    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (self().mLocationManager.hasRequestUpdateIntent()) {
                removeUpdate("Screen Off Receiver");
            }
        }
    };

    private LocationService() {
        mLocationManager = SystemLocationManager.getInstance();
        listener = new LocationChangeListener();
        pendingRequests = CollectionUtil.newArrayList();
        mLocationManager.setLocationListener(listener);
    }
    
    public static synchronized LocationService getInstance() {
        if (gInstance == null) {
            gInstance = new LocationService();
        }
        return gInstance;
    }
    
    public boolean isEnabled() {
        return mLocationManager.hasProviders(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Simply register update tracking internally (no work otherwise performed).<br>
     * Each call to this resume MUST be 1-1 with {@link #pause(String)}
     * @param identifier
     */
    public void resume(String identifier) {
        // Receivers are registered only on the first outstanding resume and unregistered only on
        // the last pause. A pause without a matching resume makes unregisterReceiver throw.
        if (mLocationManager.intentToRequestUpdate()) {
            RealtorBaseApplication.getInstance().registerReceiver(screenOnReceiver,
                    new IntentFilter(Intent.ACTION_SCREEN_ON));
            RealtorBaseApplication.getInstance().registerReceiver(screenOffReceiver,
                    new IntentFilter(Intent.ACTION_SCREEN_OFF));
            requestUpdate(identifier);
        }
    }

    /**
     * Simply un-register update tracking internally.<br>
     * This need to be called for every invocation of {@link #resume(String)}
     */
    public void pause(String identifier) {
        if (mLocationManager.intentToRemoveUpdate()) {
            RealtorBaseApplication.getInstance().unregisterReceiver(screenOnReceiver);
            RealtorBaseApplication.getInstance().unregisterReceiver(screenOffReceiver);
            removeUpdate(identifier);
        }
    }

    public void requestLocation(final OnLocation onLocation) {
        boolean stale = isStale();
        if (location == UNKNOWN_LOCATION || stale) {
            // When stored test coordinates exist, they answer at once without waiting for a fix,
            // and the cached location object is modified in place.
            if (tryOverwriteLatLonWithTestValues(location)) {
                dLog("test latitude and longitude get picked up");
                onLocation.onLocationUpdate(location);
                return;
            }

            dLog("Location requested but was queued, stale="+stale+", location="+location);
            pendingRequests.add(onLocation);
            // new Handler() binds to the calling thread's looper, so this must be called from a
            // looper thread. After the timeout, a request that is still queued is removed; its
            // callback fires only if not canceled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (self().pendingRequests.contains(onLocation)) {
                        if (!RequestController.isRequestCanceled(onLocation.getRequestController())) {
                            onLocation.onLocationTimeout();
                        }
                        self().pendingRequests.remove(onLocation);
                    }
                }
            }, LOCATION_TIMEOUT_MILLIS);
        }
        else { // best location is not stale and is available
            dLog("Location requested and responding immediately, location=" + location);
            if (!RequestController.isRequestCanceled(onLocation.getRequestController())) {
                tryOverwriteLatLonWithTestValues(location);
                onLocation.onLocationUpdate(location);
            }
        }
    }

    /**
     * test hook, just re-use location object of google.
     * @return true if lat-lon set.
     */
    private boolean tryOverwriteLatLonWithTestValues(Location location) {
        double[] latlon = new double[2];
        CurrentUserStore.getInstance().getCurrentLatLon(latlon);
        // (0, 0) means no test coordinates are stored.
        if (!(latlon[0] == 0 && latlon[1] == 0)) {
            location.setLatitude(latlon[0]);
            location.setLongitude(latlon[1]);
            return true;
        }
        else {
            return false;
        }
    }

    public Location getLastUpdatedLocation() {
        return location;
    }

    public boolean isGpsEnabled() {
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    
    LocationService self() {
        return this;
    }

    void requestUpdate(String identifier) {
        dLog("############ Request location updates listener by " + identifier);

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(LOCATION_SAMPLE_PERIOD_MS);
        locationRequest.setFastestInterval(LOCATION_SAMPLE_MIN_DISTANCE_MS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationManager.requestUpdate(locationRequest);
    }

    void removeUpdate(String identifier) {
        dLog("============ Remove location updates listener by " + identifier);
        mLocationManager.removeUpdate();
    }
    
    private boolean isStale() {
        // Worked example: a fix taken 100 000 ms ago exceeds 90 000 ms and counts as stale; one
        // taken 60 000 ms ago does not.
        return new Date().getTime() - location.getTime() > STALENESS_THRESHOLD_MS;
    }

    private static void dLog(String msg) {
        RealtorLog.d(LOG_TAG, msg);
    }

    // =============== inner classes =============== //

    private class LocationChangeListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // 1.) mark last known location
            self().location = location;

            // A callback must not queue a new request synchronously here, because that would
            // modify the list while it is iterated. Canceled requests are dropped without a
            // callback.
            for (OnLocation onLocation: self().pendingRequests) {
                if (!RequestController.isRequestCanceled(onLocation.getRequestController())) {
                    tryOverwriteLatLonWithTestValues(location);
                    onLocation.onLocationUpdate(location);
                }
            }
            // clear the pending requests regardless whether they are still blocking
            // or has been canceled.
            self().pendingRequests.clear();
        }
    }
}
