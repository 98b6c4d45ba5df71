/*
 * Keeps a list of markers on a map and recycles them: clear hides each marker and moves it to a
 * pool, and addMarker takes from that pool before asking the map for a new one. Subclasses supply
 * the marker-click, map-click, camera and drag callbacks the class declares.
 */
package com.belvelix.realtorlib.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belvelix.realtorlib.view.MapView;

import java.util.ArrayList;
import java.util.List;

public abstract class MarkerCollection extends ArrayList<Marker> implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraChangeListener, MapView.OnStartDragListener {
    private static final long serialVersionUID = 1L;

    protected boolean mIsHidden;
    private List<Marker> mRecycleMarkerCache;

    public MarkerCollection() {
        mRecycleMarkerCache = new ArrayList<Marker>();
        mIsHidden = false;
    }

    public Marker addMarker(GoogleMap map, MarkerOptions markerOptions) {
        Marker marker = null;
        // A pooled marker only gets position, anchor, icon and visibility from the options; its
        // other settings stay as last used.
        if (mRecycleMarkerCache.size() > 0) {
            marker = mRecycleMarkerCache.remove(0);
            marker.setPosition(markerOptions.getPosition());
            marker.setAnchor(markerOptions.getAnchorU(), markerOptions.getAnchorV());
            marker.setIcon(markerOptions.getIcon());
            marker.setVisible(markerOptions.isVisible());
        } else {
            marker = map.addMarker(markerOptions);
        }

        add(marker);

        return marker;
    }

    @Override
    public void clear() {
        // Only clear feeds the pool; markers dropped through other ArrayList removal methods are
        // not reused.
        for (Marker marker : this) {
            marker.setVisible(false);
            mRecycleMarkerCache.add(marker);
        }
        super.clear();
    }

    public void setHidden(boolean isHidden) {
        mIsHidden = isHidden;
        for (Marker marker : this) {
            marker.setVisible(mIsHidden == false);
        }
    }

    public boolean isHidden() {
        return mIsHidden;
    }

}
