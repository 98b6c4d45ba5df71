/*
 * Wraps a GoogleMap's my-location layer. The constructor registers this object as the map's
 * location-change listener. Incoming fixes are dropped if too inaccurate or too soon after the
 * last one, and accepted fixes are passed through the handler to listeners held by the
 * OnChangeManager. When onMapClick is called, the tap counts as on or off the user's position by
 * comparing the two screen points with a dimension resource, and the result goes to the single
 * OnTapLocationListener.
 */
package com.belvelix.realtorlib.map;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.view.GoogleMapHelper;

public class UserLocationOverlay implements OnChange.Manager<Location>,
        GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationChangeListener {
    /**
     * Compared against each fix's own timestamp from Location.getTime, not the wall clock at
     * delivery.
     */
    private static final long MIN_LOCATION_CHANGE_INTERVAL_MILLIS = 2000; // 2 seconds
    /**
     * Fixes whose reported accuracy radius is above 100 metres are ignored, as are fixes with no
     * accuracy.
     */
    private static final float MIN_LOCATION_ACCURACY_METER = 100.0f;
    private GoogleMapHelper googleMapHelper;
    private GoogleMap googleMap;
    private OnTapLocationListener listener;
    OnChangeManager<Location> onChangeManager = new OnChangeManager<>();
    /**
     * The time of the last accepted fix. It starts at 0, so the first accurate fix always passes,
     * because its epoch-millisecond time is far above 2,000.
     */
    private volatile long lastLocationChanged = 0;
    /**
     * A Handler made with no Looper binds to the thread that builds this overlay. Posted
     * notifications therefore run on that thread, so the overlay must be built on the main thread
     * for the main-thread note below to hold.
     */
    private Handler handler = new Handler();

    public UserLocationOverlay(GoogleMapHelper googleMapHelper) {
        this.googleMapHelper = googleMapHelper;
        this.googleMap = googleMapHelper.getMapView().getMap();
        googleMap.setOnMyLocationChangeListener(this);
    }

    public void setOnTapListener(OnTapLocationListener listener) {
        this.listener = listener;
    }

    public void enableMyLocation(boolean enabled) {
        googleMap.setMyLocationEnabled(enabled);
    }

    public boolean isMyLocationEnabled() {
        return googleMap.isMyLocationEnabled();
    }

    @Override
    public void onMapClick(LatLng clickLatLng) {
        // Taps are ignored entirely while the my-location layer is off.
        if (isMyLocationEnabled()) {
            // The user's position comes from LocationService's last update, not from the map's own
            // location layer.
            Location lastKnowLocation = LocationService.getInstance().getLastUpdatedLocation();
            final LatLong myLastKnowLatLong = new LatLong(lastKnowLocation.getLatitude(), lastKnowLocation.getLongitude());
            final Projection projection = googleMap.getProjection();
            final Point myLocationPoint = projection.toScreenLocation(myLastKnowLatLong.toLatLng());
            final Point tapLocationPoint = projection.toScreenLocation(clickLatLng);
            // Distance is measured in screen pixels, so the tap threshold covers the same
            // on-screen area at any zoom level.
            final double distance = MapUtil.distanceBetween(myLocationPoint, tapLocationPoint);
            final float maxDistance = googleMapHelper.getMapView().getContext().getResources().getDimension(R.dimen.current_location_tap_threshold);
            if (distance <= maxDistance) {
                if (listener != null) {
                    listener.onTapLocation(myLastKnowLatLong);
                }
            } else {
                if (listener != null) {
                    listener.onTapOffLocation();
                }
            }
        }
    }

    @Override
    public void onMyLocationChange(final Location location) {
        // 1. Limit the accuracy
        if (!location.hasAccuracy() || location.getAccuracy() > MIN_LOCATION_ACCURACY_METER) return;

        // 2. Sample it at a lower rate
        final long now = location.getTime();
        // Example: fixes at 10,000 ms and 11,500 ms are 1,500 ms apart, so the second is dropped.
        // One at 12,000 ms is accepted and becomes the new reference.
        if (now - lastLocationChanged < MIN_LOCATION_CHANGE_INTERVAL_MILLIS) return;
        lastLocationChanged = now;

        // 3. Notify on the main thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                informChange(location);
            }
        });
    }

    @Override
    public void addListener(OnChange.Listener<Location> onChangeListener) {
        onChangeManager.addListener(onChangeListener);
    }

    @Override
    public void removeListener(OnChange.Listener<Location> onChangeListener) {
        onChangeManager.removeListener(onChangeListener);
    }

    /**
     * Forwards to the OnChangeManager. It is also public, so outside callers can push a location
     * to the same listeners directly.
     */
    @Override
    public void informChange(Location location) {
        onChangeManager.informChange(location);
    }

    public interface OnTapLocationListener {
        public void onTapLocation(LatLong myLastKnowLatLong);

        public void onTapOffLocation();
    }
}
