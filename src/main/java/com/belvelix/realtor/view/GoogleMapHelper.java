/*
 * Wraps the GoogleMap of the app's MapView. It forwards listener registration to the map or the
 * view, reports the visible spans, and watches camera changes to decide when the user has zoomed
 * or panned enough to count as a new position. Each camera change runs onZoomChanged against the
 * previous center and region before they are overwritten, then passes the change on to the
 * optional cameraListener. When the change is large enough, it sends analytics events and notifies
 * the center listeners held in centerChangeManager.
 */
package com.belvelix.realtor.view;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.results.activity.SearchResultsMap;
import com.belvelix.realtor.util.LatLongUtils;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnChangeManager;

public class GoogleMapHelper implements GoogleMap.OnCameraChangeListener {
    private static final String TAG = GoogleMapHelper.class.getSimpleName();
    GoogleMap.OnCameraChangeListener cameraListener;
    MapView mapView;
    GoogleMap googleMap;
    SearchResultsMap searchResultsMap;
    LatLong previousCenter;
    VisibleRegion previousRegion;
    float zoomLevel;
    VisibleRegion zoomRegion;
    LatLong zoomAnchor;
    /**
     * Listeners added through addCenterListener; they are notified from onZoomChanged or by direct
     * calls to notifyCenterChanged.
     */
    OnChangeManager<LatLong> centerChangeManager = new OnChangeManager<>();


    /**
     * MapView.getMap returns null until the map's onMapReady callback has stored the map, so this
     * helper must be built after that point.
     */
    public GoogleMapHelper(MapView mapView, SearchResultsMap searchResultsMap) {
        this.mapView = mapView;
        this.searchResultsMap = searchResultsMap;
        googleMap = mapView.getMap();
        googleMap.a(false);
        googleMap.b(false);
        googleMap.setOnCameraChangeListener(this);
    }

    public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        googleMap.setOnMapClickListener(listener);
    }

    public void addMapTouchListener(MapView.MapTouchListener mapTouchListener) {
        mapView.addTouchListener(mapTouchListener);
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener markerClickListener) {
        googleMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Sets a listener that is notified after this helper has handled a camera change.
     */
    public void setCameraChangeListener(GoogleMap.OnCameraChangeListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        VisibleRegion currentVisibleRegion = googleMap.getProjection().getVisibleRegion();
        LatLong currentCenter = getCenter();
        // Stored in the field for the sampled event sent in onZoomChanged.
        zoomLevel = googleMap.getCameraPosition().zoom;
        // Must run before previousRegion and previousCenter are overwritten, since it compares
        // against them.
        onZoomChanged(previousCenter, currentCenter, previousRegion, currentVisibleRegion);
        previousRegion = currentVisibleRegion;
        previousCenter = currentCenter;
        if (cameraListener != null) {
            cameraListener.onCameraChange(cameraPosition);
        }
    }

    public
    int getSpanX() {
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        LatLngBounds bounds = visibleRegion.latLngBounds;
        // Each bound is converted to micro-degrees before subtracting, and the value is recomputed
        // from the current projection on every call.
        return MapUtil.toMicroDegrees(bounds.b.a) - MapUtil.toMicroDegrees(bounds.a.a);
    }

    public
    int getSpanY() {
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        LatLngBounds bounds = visibleRegion.latLngBounds;
        return MapUtil.toMicroDegrees(bounds.b.b) - MapUtil.toMicroDegrees(bounds.a.b);
    }

    public LatLong getCenter() {
        return LatLongUtils.fromGoogleLatLng(googleMap.getCameraPosition().target);
    }

    public 
    void setUiGesturesEnabled(boolean enabled) {
        googleMap.c().a(enabled);
    }

    /**
     * The next camera change then takes the previous center and region as the new anchor.
     */
    public void resetAnchor() {
        zoomAnchor = null;
    }

    public MapView getMapView() {
        return mapView;
    }
    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public 
    void addCenterListener(OnChange.Listener<LatLong> listener) {
        centerChangeManager.addListener(listener);
    }

    public void notifyCenterChanged(LatLong newCenter) {
        centerChangeManager.notifyChange(newCenter);
    }


    /**
     * The anchor is the center and region at the last reported change. A change fires when there
     * is no anchor yet, as on the first camera change while previousCenter is still null. It also
     * fires when the center has moved at least 20% of the current span on either axis, or when the
     * span differs by at least 40% from the span at the anchor. Example: a span of 0.10 at the
     * anchor and 0.06 now gives |0.06 - 0.10| / 0.10 = 0.4, which fires.
     */
    void onZoomChanged(LatLong previousCenter, LatLong currentCenter, VisibleRegion previousVisibleRegion, VisibleRegion currentVisibleRegion) {
        if (zoomAnchor == null) {
            zoomAnchor = previousCenter;
            zoomRegion = previousVisibleRegion;
        }
        boolean fireMapZoomEvent = false;
        if (zoomRegion == null || zoomAnchor==null){
            fireMapZoomEvent = true;
        }else{
            double currentX = currentVisibleRegion.latLngBounds.b.a - currentVisibleRegion.latLngBounds.a.a;
            double currentY = currentVisibleRegion.latLngBounds.b.b - currentVisibleRegion.latLngBounds.a.b;
            double startX = zoomRegion.latLngBounds.b.a - zoomRegion.latLngBounds.a.a;
            double centerShiftX = Math.abs((currentCenter.getLatitude() - zoomAnchor.getLatitude())/currentX);
            double centerShiftY = Math.abs((currentCenter.getLongitude() - zoomAnchor.getLongitude())/currentY);
            // This local ratio hides the zoomLevel field within the method. The MAP_ZOOM event
            // receives the ratio, while the sampled hit uses the rounded camera zoom from
            // this.zoomLevel.
            double zoomLevel = Math.abs((currentX - startX) / startX);

            fireMapZoomEvent = (centerShiftX >= 0.2 || centerShiftY >= 0.2 || zoomLevel >= .4) ;
        }

        if (fireMapZoomEvent){
            // Firing moves the anchor to the current position, so later shifts are measured from
            // here.
            zoomAnchor = currentCenter;
            zoomRegion = currentVisibleRegion;
            // A sampled event, with 10 passed as the sampling argument, carrying the rounded
            // camera zoom.
            MainApplication.trackSampledEvent(

                    new HitBuilders.EventBuilder()
                            .a("Map")
                            .b("Zoom - 10% sample")
                            .a(Math.round(this.zoomLevel))
                            .a(),10);
            new AnalyticEventBuilder().setAction(Action.MAP_ZOOM).put(Action.Extras.ZOOM_LEVEL,zoomLevel).send();
            // Center listeners hear only about changes that pass the thresholds, not about every
            // camera move.
            notifyCenterChanged(currentCenter);
        }
    }

}
