/*
 * Reuses map markers so pins don't each add a new one. obtain() returns an idle marker if one
 * exists, or otherwise adds a new marker to the map at (0,0) with a shared 1×1 placeholder icon.
 * recycle() gives a marker the placeholder icon and puts it back in the idle queue. The queue is a
 * ConcurrentLinkedQueue, so it can be used from several threads. clear() forgets the idle markers
 * without calling anything on them.
 */
package com.belvelix.realtor.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MarkerPool {
    private final GoogleMap googleMap;
    private final BitmapDescriptor placeholderIcon;
    private final Queue<Marker> idleMarkers = new ConcurrentLinkedQueue<>();

    public MarkerPool(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // One 1×1 ARGB_8888 bitmap, created once and shared by every pooled marker.
        this.placeholderIcon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }

    public Marker obtain() {
        Marker idle = idleMarkers.poll();
        return idle == null ? createMarker() : idle;
    }

    public void recycle(Marker marker) {
        marker.a(false);
        marker.setIcon(placeholderIcon);
        idleMarkers.add(marker);
    }

    private Marker createMarker() {
        MarkerOptions options =
                new MarkerOptions()
                        .b(false)
                        .position(new LatLng(0.0, 0.0))
                        .icon(placeholderIcon);
        return googleMap.addMarker(options);
    }

    public void clear() {
        idleMarkers.clear();
    }
}
