package com.belvelix.realtor.location;

import android.location.Location;
import android.os.Handler;

import com.google.inject.Inject;
import com.belvelix.realtor.util.RealtorLog;

/**
 * Polls a RealtorLocationService in cycles instead of keeping it running. resumeLocationService
 * resumes the service and requests a location. Each fix pauses the service and schedules the next
 * request 90 seconds later, and a timeout retries at once. The scheduled runnable resumes the
 * service again when needed, so between fixes the service stays paused. pauseLocationService ends
 * the cycle by pausing the service if active, setting paused and cancelling the pending request;
 * callbacks arriving afterwards are ignored.
 */
public class RealtorLocationController {

    private static final String LOG_TAG = RealtorLocationController.class.getSimpleName();
    @Inject
    RealtorLocationService locationService;

    /**
     * Set by pauseLocationService; makes the runnable and both callbacks do nothing until the next
     * resume.
     */
    private boolean paused;
    /**
     * Tracks whether locationService is currently resumed, so pause and resume calls to it stay
     * paired.
     */
    private boolean resumed;
    private Runnable requestLocationRunnable;
    private String identidy;
    private LocationListener locationListener = new LocationListener();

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
        if (requestLocationRunnable != null) {
            handler.removeCallbacks(requestLocationRunnable);
            requestLocationRunnable = null;
        }
    }


    /**
     * Created on the thread that constructs the controller, and runs posted requests on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    Runnable getRequestLocationRunnable() {
        if (requestLocationRunnable == null) {
            // Built lazily and reused, so removeCallbacks in pauseLocationService can cancel
            // whichever post is pending.
            requestLocationRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        if (!resumed) {
                            RealtorLog.d(LOG_TAG, "temporarily resumeLocationService for " + identidy);
                            locationService.resume(identidy);
                            resumed = true;
                        }
                        locationService.requestLocation(locationListener);
                    }
                }
            };
        }
        return requestLocationRunnable;
    }

    private class LocationListener implements RealtorLocationService.OnLocation {

        @Override
        public void onLocationUpdate(Location lastLocation) {
            if (!paused) {
                if (resumed) {
                    RealtorLog.d(LOG_TAG, "temporarily pauseLocationService for " + identidy);
                    locationService.pause(identidy);
                    resumed = false;
                }
                // 1000 * 90 is 90000 ms, the gap between a fix and the next request.
                handler.postDelayed(getRequestLocationRunnable(), 1000 * 90);
            }
        }

        @Override
        public void onLocationTimeout() {
            if (!paused) {
                // Retries at once with no delay.
                handler.post(getRequestLocationRunnable());
            }
        }
    }


}
