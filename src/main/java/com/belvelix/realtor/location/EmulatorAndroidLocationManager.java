/*
 * Emulator variant of the location manager that, besides registering real listeners, pushes
 * synthetic GPS fixes into the platform through a test provider. Requesting updates starts a
 * main-thread loop that republishes the current simulated position every minTime milliseconds, and
 * removing updates stops it. Separately, start() begins a one-second loop that moves the simulated
 * position one fixed step in the direction set by pause or the goX methods, and stores it as the
 * new current position. Both loops share the static CurrentLocation, and each uses a generation
 * counter so that a stop followed by a restart leaves one loop running.
 */
package com.belvelix.realtor.location;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.inject.Inject;
import com.belvelix.realtor.search.LatLong;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.RealtorLog;

public class EmulatorAndroidLocationManager extends AndroidLocationManager implements LocationMovementService {
    private static final String LOG_TAG = EmulatorAndroidLocationManager.class.getSimpleName();
    private static final float LOCATION_ACCURACY_METER = 10f;
    private boolean updaterShouldBeRunning;
    /**
     * Bumped on every start; a queued runnable from an earlier start sees a different value and
     * ends instead of running alongside the new loop.
     */
    private int updaterGeneration;
    /**
     * Interval of the republishing loop. It is replaced by minTime on every requestLocationUpdates
     * and read afresh on each reschedule, so a new value takes effect after the next tick.
     */
    private long delayMillis = 60000;    //test location update interval, could only adapt OS-provided interval in case of emulator;
    @Inject
    DateProvider dateProvider;
    private static final int MOVEMENT_UPDATE_FREQUENCY_MILLIS = 1000;
    private static final double MOVEMENT_SPEED_MPH = 70;  //mile per hour

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            final LocationListener listener) {
        // Starts the fake updater before registering; a second request while it runs only changes
        // the interval.
        delayMillis = minTime;
        startEmulatorLocationUpdate();
        super.requestLocationUpdates(provider, minTime, minDistance, listener);
    }

    public void removeUpdates(LocationListener listener) {
        stopEmulatorLocationUpdate();
        super.removeUpdates(listener);
    }

    private void startEmulatorLocationUpdate() {
        if (!updaterShouldBeRunning) {
            updaterShouldBeRunning = true;
            final int generation = ++updaterGeneration;
            // Posts to the main looper so the updater runs there whatever thread called
            // requestLocationUpdates.
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable updateEmulatorLocationAndReschedule = new Runnable() {
                @Override
                public void run() {
                    // Each tick checks both the run flag and its own generation. If stop then
                    // start happens within one interval, the old runnable (generation 1) sees
                    // updaterGeneration 2 and stops rescheduling.
                    if (updaterShouldBeRunning && generation == updaterGeneration) {
                        setEmulatorLocation(CurrentLocation.make(dateProvider));
                        handler.postDelayed(this, delayMillis);
                    }
                }
            };
            handler.post(updateEmulatorLocationAndReschedule);
        }
    }

    private void stopEmulatorLocationUpdate() {
        updaterShouldBeRunning = false;
    }

    /**
     * Registers the test provider on first use, then enables it and sets the fix; every caller
     * here passes a GPS-provider location.
     */
    private void setEmulatorLocation(Location location) {
        try {
            locationManager.addTestProvider(location.getProvider(), false, false, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
        } catch (IllegalArgumentException allowedAndIgnored) {
            // this is thrown if the provider already exists, ignoring
        }
        final String provider = location.getProvider();
        locationManager.setTestProviderEnabled(provider, true);
        locationManager.setTestProviderLocation(provider, location);
    }

    // my own universe for configuring this emulator / test
    private boolean shouldBeMoving = false;
    private int movementGeneration;

    public void start() {
        // Only the first call creates the calculator; later starts reuse its step sizes even if
        // the current position has moved since.
        LocationCalculator.initInstance(MOVEMENT_UPDATE_FREQUENCY_MILLIS, dateProvider);
        startMovementUpdate();
    }

    public void stop() {
        stopMovementUpdate();
    }

    /**
     * pause and the goX methods need start() to have run at least once, since getInstance returns
     * null until then.
     */
    public void pause() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.PAUSE);
    }

    public void goEast() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_EAST);

    }

    public void goWest() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_WEST);
    }

    public void goSouth() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_SOUTH);
    }

    public void goNorth() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_NORTH);
    }

    private void startMovementUpdate() {
        if (!shouldBeMoving) {
            RealtorLog.d(LOG_TAG, "++++++++++++ Start My Location Movement");
            shouldBeMoving = true;
            final int generation = ++movementGeneration;
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable updateLocationAndReschedule = new Runnable() {
                @Override
                public void run() {
                    if (shouldBeMoving && generation == movementGeneration) {
                        Location location = LocationCalculator.getInstance().makeLocation();
                        setEmulatorLocation(location);
                        // Storing the fix makes it the base for the next step and for the
                        // updater's republished location.
                        CurrentLocation.set(location);
                        handler.postDelayed(this, MOVEMENT_UPDATE_FREQUENCY_MILLIS);
                    }
                }
            };
            handler.post(updateLocationAndReschedule);
        }
    }

    private void stopMovementUpdate() {
        if (shouldBeMoving) {
            RealtorLog.d(LOG_TAG, "---------- Stop My Location Movement");
        }
        shouldBeMoving = false;
    }

    /**
     * Holds the simulated position shared by both loops; before any fix is stored, get() lazily
     * creates a fixed default point.
     */
    private static class CurrentLocation {
        private static Location gLocation;

        /**
         * Copies the stored latitude and longitude onto a fresh GPS fix stamped with the current
         * time, so the position does not change.
         */
        static Location make(DateProvider dateProvider) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setTime(dateProvider.now().getTime());
            location.setAccuracy(LOCATION_ACCURACY_METER);
            final Location oldLOcation = CurrentLocation.get();
            location.setLatitude(oldLOcation.getLatitude());
            location.setLongitude(oldLOcation.getLongitude());
            return location;
        }

        static Location get() {
            if (gLocation == null) {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(37.293012);
                location.setLongitude(-121.934370);
                gLocation = location;
            }
            return gLocation;
        }

        static void set(Location location) {
            gLocation = location;
        }
    }

    private static class LocationCalculator {

        enum Action {PAUSE, GO_EAST, GO_WEST, GO_SOUTH, GO_NORTH}

        double absLngPerDelay;
        double absLatPerDelay;
        private DateProvider dateProvider;
        private Action action = Action.PAUSE;

        /**
         * Single shared instance, created once by initInstance and never replaced.
         */
        static LocationCalculator gInstance;

        static LocationCalculator initInstance(long delayMillis, DateProvider dateProvider) {
            if (gInstance == null) {
                gInstance = new LocationCalculator(delayMillis, dateProvider);
            }
            return gInstance;
        }

        static LocationCalculator getInstance() {
            return gInstance;
        }

        /**
         * Converts the speed into a per-tick step in degrees. With 1000 ms the tick is 1 s, so 70
         * mph gives 70/3600 ≈ 0.0194 miles, divided by the miles per degree at the starting
         * latitude. delayMillis / 1000 is integer division, so 1500 ms also counts as 1 s.
         */
        private LocationCalculator(long delayMillis, DateProvider dateProvider) {
            this.dateProvider = dateProvider;
            final long delayInSecs = delayMillis / 1000;
            final LatLong ll = new LatLong(CurrentLocation.get());
            final double milesPerLat = MapUtil.oneDegreeLatitudeInMiles(ll.getLatitudeE6());
            final double milesPerLng = MapUtil.oneDegreeLongitudeInMiles(ll.getLatitudeE6());
            final double milesPerDelay = (delayInSecs * MOVEMENT_SPEED_MPH) / 3600;
            absLngPerDelay = Math.abs(milesPerDelay / milesPerLng);
            absLatPerDelay = Math.abs(milesPerDelay / milesPerLat);
        }

        /**
         * Builds the next fix from the stored position by adding or subtracting one step on a
         * single axis, or copying it unchanged when paused.
         */
        Location makeLocation() {
            Location oldLocation = CurrentLocation.get();
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setTime(dateProvider.now().getTime());
            location.setAccuracy(LOCATION_ACCURACY_METER);
            switch (action) {
                case PAUSE:
                    location.setLatitude(oldLocation.getLatitude());
                    location.setLongitude(oldLocation.getLongitude());
                    break;
                case GO_EAST:
                    location.setLatitude(oldLocation.getLatitude());
                    location.setLongitude(oldLocation.getLongitude() + absLngPerDelay);
                    break;
                case GO_WEST:
                    location.setLatitude(oldLocation.getLatitude());
                    location.setLongitude(oldLocation.getLongitude() - absLngPerDelay);
                    break;
                case GO_SOUTH:
                    location.setLatitude(oldLocation.getLatitude() - absLatPerDelay);
                    location.setLongitude(oldLocation.getLongitude());
                    break;
                case GO_NORTH:
                    location.setLatitude(oldLocation.getLatitude() + absLatPerDelay);
                    location.setLongitude(oldLocation.getLongitude());
                    break;
            }
            return location;
        }

        void setAction(Action action) {
            this.action = action;
        }
    }
}
