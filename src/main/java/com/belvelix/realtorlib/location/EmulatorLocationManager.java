package com.belvelix.realtorlib.location;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.LocationRequest;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

import java.util.Date;

/**
 * Emulator variant that, besides the normal update path, pushes mock fixes into a test provider on
 * the main looper so the app sees locations without a real GPS.
 */
public class EmulatorLocationManager extends SystemLocationManager implements MovementController
{
    private static final double MOVEMENT_SPEED_MPH = 70;
    private static final int MOVEMENT_UPDATE_FREQUENCY_MILLIS = 1000;
    private static final String LOG_TAG = EmulatorLocationManager.class.getSimpleName();
    private static final float LOCATION_ACCURACY_METER = 10;

    static final EnvSetting.Value<String> MOCK_LAT_LON = EnvSetting.getInstance().getValue(
            "mock_lat_lon");

    boolean updaterShouldBeRunning;
    int updaterGeneration;

    /**
     * The re-post interval is one minute. It resends the current mock location unchanged, with a
     * fresh timestamp.
     */
    long delayMillis = 1 * 60 * 1000;  // just use a large number

    @Override
    void requestUpdate(LocationRequest locationRequest) {
        startEmulatorLocationUpdate();
        super.requestUpdate(locationRequest);
    }

    @Override
    public void removeUpdate() {
        stopEmulatorLocationUpdate();
        super.removeUpdate();
    }

    /**
     * The flag stops a second loop from being posted while one is running. Stopping only clears
     * the flag, and the loop ends the next time it runs.
     */
    private void startEmulatorLocationUpdate() {
        if (! updaterShouldBeRunning) {
            updaterShouldBeRunning = true;
            final int generation = ++updaterGeneration;
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable updateEmulatorLocationAndReschedule = new Runnable() {
                @Override
                public void run() {
                    if (updaterShouldBeRunning && generation == updaterGeneration) {
                        setEmulatorLocation(CurrentLocation.make());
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
     * Registers a test provider named after loc's provider before each push. A SecurityException
     * means mock locations are not allowed, and the fix is dropped without logging.
     */
    void setEmulatorLocation(Location loc) {
        try {
            locationManager.addTestProvider(loc.getProvider(), false, false, false, false, false, false, false, 1, 1);
        }
        catch (SecurityException e) {
            return;
        }
        catch (IllegalArgumentException e) {}  // provider already exists

        String provider = loc.getProvider();
        locationManager.setTestProviderEnabled(provider, true);
        try {
            locationManager.setTestProviderLocation(provider, loc);
        }
        catch (IllegalArgumentException e) {
            RealtorLog.e(LOG_TAG, "Provider=[" + provider + "] Location=" + loc, e);
        }
    }
    
    /**
     * Attempt to mimic device location update. This starts the movement simulation,
     * which moves the mock location east, west, north or south relative to the
     * current lat/lon according to the action set through this controller.  This is
     * useful for mocking trips, or for testing code that reacts to the mock location
     * changing.
     * 
     * Here the time between location updates is held constant, so a change of
     * direction might only be noticed after up to
     * {@link #MOVEMENT_UPDATE_FREQUENCY_MILLIS}.
     */
    @Override
    public void start() {
        // Only the first call builds the calculator, so later starts keep the step sizes computed
        // at the first start's latitude. The 1000 ms step matches
        // MOVEMENT_UPDATE_FREQUENCY_MILLIS, which keeps the simulated speed at 70 mph.
        LocationCalculator.initInstance(1000L);
        startMovementUpdate();
    }

    @Override
    public void stop() {
        stopMovementUpdate();
    }
    
    @Override
    public void pause() {
        // Requires start() to have run once; before that getInstance() returns null and every
        // direction method throws NullPointerException.
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.PAUSE);        
    }
    
    /* (non-Javadoc)
     * @see com.belvelix.realtorlib.location.MovementController#goEast()
     */
    @Override
    public void goEast() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_EAST);        
    }

    /* (non-Javadoc)
     * @see com.belvelix.realtorlib.location.MovementController#goWest()
     */
    @Override
    public void goWest() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_WEST);        
    }

    /* (non-Javadoc)
     * @see com.belvelix.realtorlib.location.MovementController#goSouth()
     */
    @Override
    public void goSouth() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_SOUTH);        
    }

    /* (non-Javadoc)
     * @see com.belvelix.realtorlib.location.MovementController#goNorth()
     */
    @Override
    public void goNorth() {
        LocationCalculator.getInstance().setAction(LocationCalculator.Action.GO_NORTH);        
    }

    /**
     * @return a Location object cooked up from the configuration setting,
     * or null if no configuration value exists.
     */
    public static Location getMockLocation() {
        return CurrentLocation.getMockLocation();
    }

    // ============ Movement Simulator ============ //

    boolean shouldBeMoving = false;
    int movementGeneration;

    /**
     * Each tick starts from CurrentLocation, applies the current action and reschedules itself
     * every second until stop() clears shouldBeMoving.
     */
    private void startMovementUpdate() {
        if (! shouldBeMoving) {
            RealtorLog.d(LOG_TAG, "++++++++++++ Start My Location Movement");
            shouldBeMoving = true;
            final int generation = ++movementGeneration;
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable updateLocationAndReschedule = new Runnable() {
                @Override
                public void run() {
                    if (shouldBeMoving && generation == movementGeneration) {
                        Location loc = LocationCalculator.getInstance().makeLocation();
                        setEmulatorLocation(loc);
                        // Stores the new fix so the next tick steps from it; without this,
                        // movement would not add up across ticks.
                        CurrentLocation.set(loc);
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
     * Transiently hold shared state about how the app thinks it should be moving.
     */
    private static class LocationCalculator
    {
        static LocationCalculator gInstance;
        static LocationCalculator getInstance() {
            return gInstance;
        }
        static LocationCalculator initInstance(long frequencyMillis) {
            if (gInstance == null) {
                gInstance = new LocationCalculator(frequencyMillis);
            }
            return gInstance;
        }

        enum Action {
            PAUSE, GO_EAST, GO_WEST, GO_SOUTH, GO_NORTH;
        }

        private Action action = Action.PAUSE;

        double absLngPerDelay;
        double absLatPerDelay;

        /**
         * Worked example for frequencyMillis 1000: frequencySeconds is 1, so one step covers 70 *
         * 1 / 3600 ≈ 0.0194 miles. Integer division makes any frequency below 1000 ms a
         * zero-length step. Both degree sizes are taken once, at the latitude current when the
         * calculator is built.
         */
        private LocationCalculator(long frequencyMillis) {

            // Say, 70 mph, that's 70 miles per hr.
            // Given time between location update is frequencyMillis
            // so will travel frequencyMillis*70/3600/1000 distance.

            long frequencySeconds = frequencyMillis / 1000L;

            // one degree latitude is roughly constant in miles,
            // and one degree longitude is dependent on what latitude one is on,
            // so just get both using methods in {@link MapUtil}.

            LatLong nonNullCoord = new LatLong(CurrentLocation.get());

            double oneDegreeLatitudeInMiles = MapUtil.oneDegreeLatitudeInMiles(nonNullCoord.getLatitudeE6());
            double oneDegreeLongitudeInMiles = MapUtil.oneDegreeLongitudeInMiles(nonNullCoord.getLatitudeE6());

            // Despite the name, this is miles covered in one update interval, not per second.
            double milesPerSecondAtCurrentLatitude = MOVEMENT_SPEED_MPH * frequencySeconds / 3600.0D;

            // Kept positive; makeLocation adds the sign for each direction.
            absLngPerDelay = Math.abs(milesPerSecondAtCurrentLatitude / oneDegreeLongitudeInMiles);
            absLatPerDelay = Math.abs(milesPerSecondAtCurrentLatitude / oneDegreeLatitudeInMiles);
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        Location makeLocation() {

            // CurrentLocation.get() never returns null, so oldLocation can be dereferenced without
            // a check.
            Location oldLocation = CurrentLocation.get();
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setTime(new Date().getTime());
            loc.setAccuracy(LOCATION_ACCURACY_METER);

            // setElapsedRealtimeNanos only exists from API 17, which is why the NewApi lint
            // warning is suppressed.
            if (Build.VERSION.SDK_INT >= 17) {
                loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            }

            switch (action) {
            
                // PAUSE repeats the old coordinates, but the fix still gets a fresh timestamp.
                case PAUSE: {
                    loc.setLatitude(oldLocation.getLatitude());
                    loc.setLongitude(oldLocation.getLongitude());
                    break;
                }

                case GO_EAST: {
                    loc.setLatitude(oldLocation.getLatitude());
                    loc.setLongitude(oldLocation.getLongitude() + absLngPerDelay);
                    break;
                }

                case GO_WEST: {
                    loc.setLatitude(oldLocation.getLatitude());
                    loc.setLongitude(oldLocation.getLongitude() - absLngPerDelay);
                    break;
                }

                case GO_SOUTH: {
                    loc.setLatitude(oldLocation.getLatitude() - absLatPerDelay);
                    loc.setLongitude(oldLocation.getLongitude());
                    break;
                }

                case GO_NORTH: {
                    loc.setLatitude(oldLocation.getLatitude() + absLatPerDelay);
                    loc.setLongitude(oldLocation.getLongitude());
                    break;
                }
            }

            return loc;
        }

        void setAction(Action action) {
            this.action = action;
        }
    }

    /**
     * Transiently hold shared state about the current mock location.
     */
    private static class CurrentLocation
    {
        /**
         * Copies the current mock coordinates into a fresh GPS fix, with zero altitude, bearing
         * and speed.
         */
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        static Location make() {
        
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setTime(new Date().getTime());
            loc.setAccuracy(LOCATION_ACCURACY_METER);
            Location oldLocation = get();
            loc.setLatitude(oldLocation.getLatitude());
            loc.setLongitude(oldLocation.getLongitude());
            loc.setAltitude(0);
            loc.setBearing(0);
            loc.setSpeed(0);
            if (Build.VERSION.SDK_INT >= 17) {
                loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            }
            return loc;
        }
    
        /**
         * Returns null when the setting is empty, does not split into exactly two comma-separated
         * parts, or either part is not a number. Unlike get(), it keeps no state.
         */
        static Location getMockLocation() {
            Location loc = null;
            String configLatLon = MOCK_LAT_LON.getValue();
            if (Strings.isNonEmpty(configLatLon)) {
                String[] latlon = configLatLon.split(",");
                if (latlon.length == 2) {
                    try {
                        double lat = Double.parseDouble(latlon[0]);
                        double lon = Double.parseDouble(latlon[1]);
                        loc = new Location(LocationManager.GPS_PROVIDER);
                        loc.setLatitude(lat);
                        loc.setLongitude(lon);
                    }
                    catch (NumberFormatException e) {
                    }
                }
            }
            return loc;
        }

        // ================== Does configuration magic ================== //

        private static final double DEFAULT_LAT = 37.293012;
        private static final double DEFAULT_LON = -121.93437;

        /**
         * gLastConfigLatLon holds the last setting seen, so an unchanged value is not parsed
         * again.
         */
        private static Location gLocation;
        private static double gLat = DEFAULT_LAT;
        private static double gLon = DEFAULT_LON;
        private static String gLastConfigLatLon = null;

        /*
         * NOT THREAD SAFE; tolerated because it's only used for debug purposes.
         */
        static Location get() {
            // A location set through set() takes precedence over the configured
            // lat/lon until the configuration changes.  If there is no location,
            // one is composed from the configured lat/lon at the end of the method.
            // If no lat/lon is configured, we fall back to the default lat/lon.
            //
            // gXYZ are global, static, not final variables.

            String configLatLon = MOCK_LAT_LON.getValue();

            // 1.) empty configuration => use default lat/lon.
            // 2.) unchanged configuration value => no work to be done, just forward state
            // 3.) changed non-empty configuration => parse the new lat/lon
            if (Strings.isEmptyOrWhiteSpace(configLatLon)) {
                // case 1
                gLastConfigLatLon = null;
                // The reset runs only when a configured latitude is in use. While the setting
                // stays empty and gLat is the default, a location stored by set() survives.
                if (gLat != DEFAULT_LAT) {
                    gLat = DEFAULT_LAT;
                    gLon = DEFAULT_LON;
                    gLocation = null;
                }
            }
            else if (!configLatLon.equals(gLastConfigLatLon)) {
                // case 3.)

                gLastConfigLatLon = configLatLon;
                // A malformed value is still recorded in gLastConfigLatLon, so it is not parsed
                // again. The previous coordinates and gLocation stay as they were.
                String[] latlon = configLatLon.split(",");
                if (latlon.length == 2) {
                    try {
                        double lat = Double.parseDouble(latlon[0]);
                        double lon = Double.parseDouble(latlon[1]);
                        gLat = lat;
                        gLon = lon;
                        gLocation = null;  // gLocation may have been set before, override it
                    }
                    catch (NumberFormatException e) {
                        // keep state the same
                    }
                }
            }

            // Built lazily, so get() always returns a non-null Location.
            if (gLocation == null) {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(gLat);
                location.setLongitude(gLon);
                gLocation = location;
            }

            return gLocation;
        }

        /**
         * Takes precedence until the setting changes to a different non-empty value, or becomes
         * empty while a configured latitude is in use.
         */
        static void set(Location location) {
            gLocation = location;
        }
    }
}
