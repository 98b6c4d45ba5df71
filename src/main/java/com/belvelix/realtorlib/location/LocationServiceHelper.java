/*
 * Drives repeated location sampling for one caller. Resuming takes a hold on LocationService and
 * asks it for a fix. When a fix arrives, the hold is released and the next request is scheduled
 * after the 90-second staleness threshold; a timeout retries at once. The resumed flag keeps every
 * resume on the service matched by one pause, while paused ends the cycle. All scheduling paths
 * share one lazily built runnable, so pausing cancels any pending run with a single
 * removeCallbacks.
 */
package com.belvelix.realtorlib.location;

import android.location.Location;
import android.os.Handler;

import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.util.RealtorLog;

public class LocationServiceHelper {

    static final String LOG_TAG = LocationServiceHelper.class.getSimpleName();

    LocationService locationService = LocationService.getInstance();
    /**
     * Built with no looper argument, so posted runnables run on the thread that created this
     * helper.
     */
    Handler handler = new Handler();
    LocationListener locationListener = new LocationListener();
    private Runnable requestLocationRunnable;
    boolean paused;
    /**
     * True only while this helper holds one resume on the service; every pause must clear it so
     * the service's counts stay balanced.
     */
    boolean resumed;
    String identidy;

    LocationServiceHelper self() {
        return this;
    }

    public void resumeLocationService(String identidy) {
        RealtorLog.d(LOG_TAG, "resumeLocationService for " + identidy);
        locationService.resume(identidy);
        this.identidy = identidy;

        paused = false;
        resumed = true;
        handler.post(getRequestLocationRunnable());
    }

    public void pauseLocationService() {
        if (resumed) {
            RealtorLog.d(LOG_TAG, "pauseLocationService for " + identidy);
            locationService.pause(identidy);
            resumed = false;
        } else {
            RealtorLog.d(LOG_TAG, "pauseLocationService noop for " + identidy);
        }

        paused = true;
        // Dropping the runnable makes the next resume build a fresh one; callbacks that arrive
        // after this see paused and do not reschedule.
        if (requestLocationRunnable != null) {
            handler.removeCallbacks(requestLocationRunnable);
            requestLocationRunnable = null;
        }
    }

    Runnable getRequestLocationRunnable() {
        if (requestLocationRunnable == null) {
            requestLocationRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!self().paused) {
                        // The hold was released after the last fix, so it is taken again before
                        // requesting another.
                        if (!self().resumed) {
                            RealtorLog.d(LOG_TAG, "temporarily resumeLocationService for " + self().identidy);
                            self().locationService.resume(self().identidy);
                            self().resumed = true;
                        }

                        self().locationService.requestLocation(self().locationListener);
                    }
                }
            };
        }

        return requestLocationRunnable;
    }

    // =============== inner classes =============== //

    private class LocationListener implements LocationService.OnLocation
    {
        @Override
        public void onLocationUpdate(Location location) {
            // Releasing the hold between samples stops updates until the delayed runnable resumes
            // them.
            if (!self().paused) {
                if (self().resumed) {
                    RealtorLog.d(LOG_TAG, "temporarily pauseLocationService for " + self().identidy);
                    self().locationService.pause(self().identidy);
                    self().resumed = false;
                }

                // sample again in the future
                self().handler.postDelayed(getRequestLocationRunnable(), LocationService.STALENESS_THRESHOLD_MS);
            }
        }

        @Override
        public void onLocationTimeout() {
            if (!self().paused) {
                self().handler.post(getRequestLocationRunnable());
            }
        }

        @Override
        public RequestController getRequestController() {
            return null;
        }
    }
}
