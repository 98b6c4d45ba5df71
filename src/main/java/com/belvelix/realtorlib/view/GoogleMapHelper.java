/*
 * Connects a GoogleMap held by a MapView to the marker collections registered with it and to
 * listeners of map-center changes. The constructor hooks marker clicks, map clicks, drag starts
 * and camera changes, and forwards each of them to the collections. On every camera change, the
 * previous and current center and visible region go to onDrag. onDrag informs the LatLong
 * listeners only when the view has panned or zoomed far enough from the last reported view.
 */
package com.belvelix.realtorlib.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import com.belvelix.realtorlib.map.MarkerCollection;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapHelper implements OnChange.Manager<LatLong>, GoogleMap.OnCameraChangeListener {
    OnChangeManager<LatLong> onChangeManager = new OnChangeManager<LatLong>();
    List<MarkerCollection> markerCollectionList = new ArrayList<MarkerCollection>();
    MapView mapView;
    GoogleMap googleMap;
    /**
     * Camera state from the previous camera change, which onDrag uses as its starting point; it is
     * null until the first change.
     */
    LatLong oldMapCenter;
    VisibleRegion oldVisibleRegion;
    /**
     * The reference view that listeners were last informed about; movement is measured against it,
     * not against the previous frame.
     */
    LatLong lastSearchMapCenter;
    VisibleRegion lastSearchRegion;

    public GoogleMapHelper(MapView mapView) {
        this.mapView = mapView;
        googleMap = mapView.getMap();
        // getMap() must return a map here, since listeners are set on it at once.
        googleMap.setOnCameraChangeListener(this);

        // Forward map events to the registered marker collections
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker clickedMarker) {
                for (MarkerCollection markerCollection : markerCollectionList) {
                    if (markerCollection.contains(clickedMarker)) {
                        // Only the first collection that contains the marker handles the click,
                        // and its result is returned; returning false when no collection matches
                        // lets the map apply its default marker click behavior.
                        return markerCollection.onMarkerClick(clickedMarker);
                    }
                }
                return false;
            }
        });

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng clickedLatLng) {
                for (MarkerCollection markerCollection : markerCollectionList) {
                    markerCollection.onMapClick(clickedLatLng);
                }
            }
        });

        mapView.setOnStartDragListener(new MapView.OnStartDragListener() {

            @Override
            public void startDrag() {
                for (MarkerCollection markerCollection : markerCollectionList) {
                    markerCollection.startDrag();
                }
            }
        });
    }

    public void addMarkerCollection(MarkerCollection markerCollection) {
        markerCollectionList.add(markerCollection);
    }

    public void removeMarkerCollection(MarkerCollection markerCollection) {
        markerCollectionList.remove(markerCollection);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        final VisibleRegion currentRegion = googleMap.getProjection().getVisibleRegion();
        final LatLong currentMapCenter = getCameraTarget();
        // onDrag must run before the old fields are overwritten, since it reads them as the
        // starting state.
        onDrag(oldMapCenter, currentMapCenter, oldVisibleRegion, currentRegion);
        oldVisibleRegion = currentRegion;
        oldMapCenter = currentMapCenter;

        for (MarkerCollection markerCollection : markerCollectionList) {
            markerCollection.onCameraChange(cameraPosition);
        }
    }

    public int getLatitudeSpan() {
        final LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        return MapUtil.toE6(bounds.northeast.latitude) - MapUtil.toE6(bounds.southwest.latitude);
    }

    public int getLongitudeSpan() {
        final LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        return MapUtil.toE6(bounds.northeast.longitude) - MapUtil.toE6(bounds.southwest.longitude);
    }

    public LatLong getCameraTarget() {
        return LatLong.fromLatLng(googleMap.getCameraPosition().target);
    }

    public void setZoomButtonsVisible(boolean enable) {
        googleMap.getUiSettings().setZoomControlsEnabled(enable);
    }

    /**
     * After a reset, the next onDrag adopts the previous camera position as the reference, so
     * movement is measured from there rather than from the older reported view.
     */
    public void resetLastSearchMapCenter() {
        this.lastSearchMapCenter = null;
    }

    public MapView getMapView() {
        return mapView;
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }



    @Override
    public void addListener(OnChange.Listener<LatLong> onChangeListener) {
        onChangeManager.addListener(onChangeListener);
    }

    @Override
    public void removeListener(OnChange.Listener<LatLong> onChangeListener) {
        onChangeManager.removeListener(onChangeListener);
    }

    @Override
    public void informChange(LatLong t) {
        onChangeManager.informChange(t);
    }

    void onDrag(LatLong fromMapCenter, LatLong toMapCenter, VisibleRegion fromVisibleRegion, VisibleRegion toVisibleRegion) {
        boolean needToInformChange = true;

        // On the very first camera change, fromMapCenter and fromVisibleRegion are null, so the
        // reference stays null, the check below is skipped and listeners are informed with the
        // current center.
        if (lastSearchMapCenter == null) {
            lastSearchMapCenter = fromMapCenter;
            lastSearchRegion = fromVisibleRegion;
        }

        if (lastSearchRegion != null && lastSearchMapCenter != null) {

            double latMapSpan = (toVisibleRegion.latLngBounds.northeast.latitude - toVisibleRegion.latLngBounds.southwest.latitude);
            double lngMapSpan = (toVisibleRegion.latLngBounds.northeast.longitude - toVisibleRegion.latLngBounds.southwest.longitude);
            double latLastSpan =    (lastSearchRegion.latLngBounds.northeast.latitude - lastSearchRegion.latLngBounds.southwest.latitude);

            // Panning is measured as a fraction of the current visible span: with a latitude span
            // of 0.1 and the center moved 0.025 north, the vertical fraction is 0.25, at or above
            // the 0.2 threshold, so listeners are informed.
            double percentagePanningVertical = Math.abs((toMapCenter.getLatitude() - lastSearchMapCenter.getLatitude()) / latMapSpan);
            double percentagePanningHorizontal = Math.abs((toMapCenter.getLongitude() - lastSearchMapCenter.getLongitude()) / lngMapSpan);
            // The zoom change compares latitude spans only: a span going from 0.1 to 0.05 gives
            // 0.5, which is above the 0.4 threshold.
            double percentageZoom = Math.abs((latMapSpan - latLastSpan) / latLastSpan);

            if (percentagePanningVertical >= .2 ||
                percentagePanningHorizontal >= .2 ||
                percentageZoom >= .4) {
                needToInformChange = true;
            } else {
                needToInformChange = false;
            }
        }

        if (needToInformChange) {
            lastSearchMapCenter = toMapCenter;
            lastSearchRegion = toVisibleRegion;
            informChange(toMapCenter);
        }
    }
}
