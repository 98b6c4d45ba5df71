/*
 * Map overlay for the user's own position that adds two things to its base class: deciding whether
 * a tap hit the user's marker, and forwarding location fixes to OnChange listeners. Taps compare
 * pixel positions on the current projection against a threshold from dimension resources and
 * report to an optional tap listener. Fixes reach listeners only when accurate to within 100 m and
 * at least 2 s newer than the last one forwarded.
 */
package com.belvelix.realtor.map;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Projection;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnChangeObserver;
import com.spectrekking.play.FixedMyLocationOverlay;

public class UserLocationOverlay extends FixedMyLocationOverlay implements
	OnChange.Observer<Location> {

    private static final float MIN_LOCATION_ACCURACY_METER = 100;
    private static final long MIN_LOCATION_CHANGE_INTERVAL_MILLIS = 2000;
    private OnChangeObserver<Location> onChangeObserver;
    private OnTapLocationListener listener;
    /**
     * Fix time of the last forwarded fix; starting at 0 lets the first accurate fix through.
     */
    private long lastLocationChanged;

    public UserLocationOverlay(Context context, MapView map) {
	super(context, map);
	onChangeObserver = new OnChangeObserver<Location>();
	lastLocationChanged = 0L;
    }

    public void setOnTapListener(OnTapLocationListener listener) {
	this.listener = listener;
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
	// The base tap handling always runs, and its result is returned no matter what this override
	// decides.
	boolean returnValue = super.onTap(p, mapView);
	GeoPoint userLocation = getMyLocation();
	// With no known position neither tap callback fires.
	if (userLocation != null) {
	    Projection proj = mapView.getProjection();

	    Point userLocationPoint = new Point();
	    Point tapPoint = new Point();

	    proj.toPixels(userLocation, userLocationPoint);
	    proj.toPixels(p, tapPoint);

	    // Distance is measured in screen pixels, so the hit area stays the same size at any zoom
	    // level.
	    double distance = MapUtil.distanceBetween(userLocationPoint,
		    tapPoint);

	    float maxDistance = mapView.getContext().getResources()
		    .getDimension(R.dimen.current_location_tap_threshold);
	    if (distance <= maxDistance) {
		onTapUserLocation(userLocation);
	    } else {
		onTapOffUserLocation();
	    }
	}
	return returnValue;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
	// only notify listeners when the location is accurate enough and
	// enough time has passed since the last notification
	super.onLocationChanged(location);

	// Written as not-greater-than, so an accuracy of exactly 100 m still passes; fixes without an
	// accuracy are never forwarded.
	if (location.hasAccuracy()
		&& !(location.getAccuracy() > MIN_LOCATION_ACCURACY_METER)) {
	    long newTime = location.getTime();
	    // Uses the fix's own timestamp, not the clock: a fix 1500 ms after the last forwarded one
	    // is dropped, one 2000 ms after is forwarded, and an older fix is dropped.
	    if (newTime - lastLocationChanged >= MIN_LOCATION_CHANGE_INTERVAL_MILLIS) {
		lastLocationChanged = newTime;
		onChangeObserver.informChange(location);
	    }
	}
    }

    public void onTapOffUserLocation() {
	if (listener != null) {
	    listener.OnTapOffLocation();
	}
    }

    public void onTapUserLocation(GeoPoint userLocation) {
	if (listener != null) {
	    listener.OnTapLocation(userLocation);
	}
    }

    @Override
    public void addListener(OnChange.Listener<Location> listener) {
	onChangeObserver.addListener(listener);
    }

    @Override
    public void removeListener(OnChange.Listener<Location> listener) {
	onChangeObserver.removeListener(listener);
    }

    public interface OnTapLocationListener {
	public void OnTapLocation(GeoPoint userLocation);

	public void OnTapOffLocation();
    }
}
