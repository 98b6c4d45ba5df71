/*
 * Keeps one shared, reference-counted subscription to GPS and network location updates, caches the
 * latest fix, and answers location requests either right away or once a fresh fix arrives. Callers
 * pair resume and pause; the first resume registers screen on/off receivers and starts updates,
 * and the last pause undoes both. While clients remain, screen-off stops updates and screen-on
 * restarts them. Queued requests sit in pendingRequests until the listener delivers a fix to all
 * of them, or until a delayed timeout delivers onLocationTimeout to any still queued.
 */
package com.belvelix.realtor.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.RealtorLog;

import java.util.List;

@Singleton
public class RealtorLocationService {

    public static final long LOCATION_SAMPLE_PERIOD_MS = 60000;
    public static final float LOCATION_SAMPLE_MIN_DISTANCE_M = 0;

    /**
     * Sentinel for "no fix yet", recognised by identity (!=) rather than by its fields.
     */
    public static final Location UNKNOWN_LOCATION = new Location((String) null);

    public static final long STALENESS_THRESHOLD_MS = 90000;

    public static final int LOCATION_TIMEOUT_MILLIS = 60000;

    @Inject
    public LocationManagerService locationManagerService;

    @Inject
    DateProvider dateProvider;

    /**
     * Number of resume calls not yet matched by pause; updates and receivers are active only while
     * it is above zero.
     */
    private int clientCount;
    private Location location;
    private LocationListener listener;
    /**
     * Requests waiting for the next fix; emptied in bulk by the listener or one at a time by their
     * timeout.
     */
    private List<OnLocation> pendingRequests = Lists.newArrayList();

    private final static String LOG_TAG = RealtorLocationService.class
	    .getSimpleName();

    public RealtorLocationService() {
	super();
	clientCount = 0;
	listener = new Listen();
    }

    {
	location = UNKNOWN_LOCATION;
    }

    public boolean hasProviders() {
	return locationManagerService.hasProviders(LocationManager.GPS_PROVIDER,
		LocationManager.NETWORK_PROVIDER);
    }

    public void resume(String id) {
	// Post-increment: only the call taking the count from 0 to 1 does the setup, so nested resumes
	// do not register receivers twice.
	if (clientCount++ == 0) {
	    RealtorApplication.getInstance().registerReceiver(
		    screenOnReceiver,
		    new IntentFilter(Intent.ACTION_SCREEN_ON));
	    RealtorApplication.getInstance().registerReceiver(
		    screenOffReceiver,
		    new IntentFilter(Intent.ACTION_SCREEN_OFF));
	    requestUpdates(id);
	}
    }

    public void pause(String id) {
	// Pre-decrement: only the pause that brings the count back to 0 tears down, which requires
	// each pause to follow a matching resume.
	if (--clientCount == 0) {
	    RealtorApplication.getInstance()
		    .unregisterReceiver(screenOnReceiver);
	    RealtorApplication.getInstance().unregisterReceiver(
		    screenOffReceiver);
	    removeUpdates(id);
	}
    }

    public void requestLocation(final OnLocation onLocation) {
	final boolean stale = isStale();
	// Answers at once only for a real fix no older than 90 s; a fix stamped 100 s before now is
	// queued instead.
	if (location != UNKNOWN_LOCATION && !stale) {
	    dLog("Location requested and responding immediately, location="
		    + location);
	    onLocation.onLocationUpdate(location);
	} else {
	    dLog("Location requested but was queued, stale=" + stale
		    + ", location=" + location);
	    pendingRequests.add(onLocation);
	    // new Handler() binds to the calling thread's Looper, so this method must run on a thread
	    // that has one; the timeout runs on that thread after 60 s.
	    new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		    // An update in the meantime clears the queue, so contains() is false and no timeout is
		    // reported after a success.
		    if (pendingRequests.contains(onLocation)) {
			onLocation.onLocationTimeout();
			pendingRequests.remove(onLocation);
		    }
		}
	    }, LOCATION_TIMEOUT_MILLIS);
	}
    }

    private boolean isStale() {
	long now = dateProvider.now().getTime();
	return (now - location.getTime()) > STALENESS_THRESHOLD_MS;
    }

    public Location getLastUpdatedLocation() {
	return location;
    }

    private void requestUpdates(String id) {
	dLog("############ Request location updates listener by " + id);
	locationManagerService.requestLocationUpdates(
		LocationManager.GPS_PROVIDER, LOCATION_SAMPLE_PERIOD_MS,
		LOCATION_SAMPLE_MIN_DISTANCE_M, listener);
	locationManagerService.requestLocationUpdates(
		LocationManager.NETWORK_PROVIDER, LOCATION_SAMPLE_PERIOD_MS,
		LOCATION_SAMPLE_MIN_DISTANCE_M, listener);
    }

    private void removeUpdates(String id) {
	dLog("============ Remove location updates listener by " + id);
	locationManagerService.removeUpdates(listener);
    }

    public interface OnLocation {
	void onLocationUpdate(Location location);

	void onLocationTimeout();
    }

    private class Listen implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {
	    RealtorLocationService.this.location = location;

	    // Every queued request receives this fix exactly once; the list is cleared afterwards,
	    // ending their pending timeouts.
	    for (OnLocation pendingRequest : pendingRequests) {
		pendingRequest.onLocationUpdate(location);
	    }
	    pendingRequests.clear();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
    }

    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
	    // The check keeps a screen event from starting or stopping updates after the last pause.
	    if (clientCount > 0) {
	    	requestUpdates("Screen On Receiver"); 
	    }
	}
    };

    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
	    if (clientCount > 0) {
	    	removeUpdates("Screen Off Receiver"); 
	    }
	}
    };

    private static void dLog(String msg) {
	RealtorLog.d(LOG_TAG, msg);
    }
}
