/*
 * Keeps the map's my-location overlay, and the location simulator when the location service is a
 * LocationMovementService, in step with the activity lifecycle and the user's choices. forcedFlag
 * records an explicit choice (null for none, TRUE for enabled, FALSE for disabled), and
 * initialized makes the first onResume turn location on. killed is set by validateUserLocation
 * when the user's point lies outside the visible map, and it then blocks enableIfApplicable,
 * recentring and key handling. onChange recentres the map on each fix in scout mode and informs
 * GeoPoint listeners once the user has moved at least a fifth of the visible span. onKeyUp drives
 * the simulator with the E, S, N, W and P keys.
 */
package com.belvelix.realtor.search;

import android.location.Location;
import android.view.KeyEvent;

import com.google.android.maps.GeoPoint;
import com.belvelix.realtor.location.LocationMovementService;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnChangeObserver;

/**
 * Controls how the device location is reflected in the SearchResults map. Implements behavior for the map to follow the
 * user location as they move around and control if the location is displayed on the map or not.
 */
class SearchResultsMyLocation implements OnChange.Listener<Location>, OnChange.Observer<GeoPoint> {
    private SearchResultsActivity sra;
    /**
     * The point that movement is measured from; it is reset on enabling and each time a change is
     * reported.
     */
    private GeoPoint oldLocation;
    private boolean moveSimulationEnabled;
    private boolean initialized = false;
    /**
     * When false, validateUserLocation does nothing, so location cannot be killed.
     */
    private boolean killable = true;
    private Boolean forcedFlag;
    /**
     * Set only by validateUserLocation and never cleared in this class.
     */
    private boolean killed;
    private OnChangeObserver<GeoPoint> onChangeObserver = new OnChangeObserver<GeoPoint>();

    SearchResultsMyLocation(SearchResultsActivity sra) {
        this.sra = sra;
        // Whether simulation is driven is decided once, from the service type at construction.
        moveSimulationEnabled = sra.locationManagerService instanceof LocationMovementService;
    }

    void disable() {
        turnOffMyLocation();
        // Setting FALSE records an explicit disable, so later onResume calls leave location off.
        forcedFlag = Boolean.FALSE;
    }

    void enableIfApplicable() {
        if (!killed) {
            forcedFlag = Boolean.TRUE;
            enableMyLocation();
        }
    }

    /**
     * Turns location off only when no explicit choice was made; after enableIfApplicable has set
     * TRUE it leaves location on.
     */
    void disableIfNotApplicable() {
        if (!killed) {
            if (forcedFlag == null) {
                turnOffMyLocation();
            }
        }
    }

    private void enableMyLocation() {
        turnOnMyLocation();
        // Takes the overlay's current fix as the baseline; if that is null, the first onChange
        // sets the baseline instead.
        oldLocation = sra.userLocationOverlay.getMyLocation();
    }

    void onPause() {
        turnOffMyLocation();
    }

    void onResume() {
        // The first resume always enables location whatever forcedFlag holds; later resumes enable
        // it only after an explicit enable. The identity check works because forcedFlag is only
        // ever assigned the Boolean constants.
        if (!initialized) {
            initialized = true;
            enableMyLocation();
        } else {
            if (forcedFlag == Boolean.TRUE) {
                enableMyLocation();
            }
        }
    }

    boolean isEnabled() {
        return sra.userLocationOverlay.isMyLocationEnabled();
    }

    void validateUserLocation() {
        if (sra.userLocationOverlay.isMyLocationEnabled() && killable) {
            GeoPoint myLoc = sra.userLocationOverlay.getMyLocation();
            // Falls back to the position stored after the search, and does nothing when neither
            // point is known.
            if (myLoc == null) {
                myLoc = sra.myGeoPointAfterSearch;
                if (myLoc == null) {
                    return;
                }
            }

            int myLat = myLoc.getLatitudeE6();
            int myLong = myLoc.getLongitudeE6();

            GeoPoint mapLoc = sra.mapView.getMapCenter();
            int mapLat = mapLoc.getLatitudeE6();
            int mapLong = mapLoc.getLongitudeE6();
            int mapLatHalfSpan = sra.mapView.getLatitudeSpan() / 2;
            int mapLongHalfSpan = sra.mapView.getLongitudeSpan() / 2;

            // Example: map centre latitude 40,000,000 E6 and span 1,000,000 give a visible band of
            // 39,500,000 to 40,500,000, so a user at 40,600,000 is outside, and location is
            // disabled and killed.
            if (myLat < mapLat - mapLatHalfSpan || myLat > mapLat + mapLatHalfSpan || myLong < mapLong - mapLongHalfSpan
                    || myLong > mapLong + mapLongHalfSpan) {
                disable();
                killed = true;
            }
        }
    }

    void setKillable(boolean flag) {
        killable = flag;
    }

    public void onChange(Location t) {
        if (sra.mapMode == SearchResultsActivity.MapMode.SCOUT && !killed) {
            GeoPoint newLocation = sra.userLocationOverlay.getMyLocation();
            if (newLocation == null) {
                // When the overlay has no fix yet, the reported Location is converted through
                // LatLong into E6 coordinates.
                LatLong ll = new LatLong(t);
                newLocation = new GeoPoint(ll.getLatitudeE6(), ll.getLongitudeE6());
            }
            if (oldLocation == null) {
                oldLocation = newLocation;
            } else {
                // Example: with a latitude span of 1,000,000 E6, a move of 250,000 gives 0.25,
                // which reaches the 0.2 threshold, so the last search centre is reset and
                // listeners are informed.
                float pannedLatPercentage = Math.abs((float) (newLocation.getLatitudeE6() - oldLocation.getLatitudeE6())
                        / sra.mapView.getLatitudeSpan());
                float pannedLngPercentage = Math.abs((float) (newLocation.getLongitudeE6()
                        - oldLocation.getLongitudeE6()) / sra.mapView.getLongitudeSpan());
                if (pannedLatPercentage >= 0.2 || pannedLngPercentage >= 0.2) {
                    sra.mapView.resetLastSearchMapCenter();
                    oldLocation = newLocation;
                    onChangeObserver.informChange(newLocation);
                }
            }
            // The map animates to every fix in scout mode, whether or not the threshold was
            // reached.
            sra.mapView.getController().animateTo(newLocation);
        }
    }

    @Override
    public void addListener(OnChange.Listener<GeoPoint> onChangeListener) {
        onChangeObserver.addListener(onChangeListener);
    }

    @Override
    public void removeListener(OnChange.Listener<GeoPoint> onChangeListener) {
        onChangeObserver.removeListener(onChangeListener);
    }

    private void turnOnMyLocation() {
        sra.userLocationOverlay.enableMyLocation();
        if (moveSimulationEnabled) {
            ((LocationMovementService) sra.locationManagerService).start();
        }
    }

    private void turnOffMyLocation() {
        sra.userLocationOverlay.disableMyLocation();
        if (moveSimulationEnabled) {
            ((LocationMovementService) sra.locationManagerService).stop();
        }
    }

    /**
     * Returns true only for the five handled keys while simulation is active and not killed; any
     * other key is left unconsumed.
     */
    boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (moveSimulationEnabled && !killed) {
            LocationMovementService movementService = (LocationMovementService) sra.locationManagerService;
            switch (keyCode) {
            case KeyEvent.KEYCODE_E:
                movementService.goEast();
                consumed = true;
                break;
            case KeyEvent.KEYCODE_S:
                movementService.goSouth();
                consumed = true;
                break;
            case KeyEvent.KEYCODE_N:
                movementService.goNorth();
                consumed = true;
                break;
            case KeyEvent.KEYCODE_W:
                movementService.goWest();
                consumed = true;
                break;
            case KeyEvent.KEYCODE_P:
                movementService.pause();
                consumed = true;
                break;
            }
        }

        return consumed;
    }

}
