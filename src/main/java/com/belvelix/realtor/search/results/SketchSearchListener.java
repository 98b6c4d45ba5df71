/*
 * Contract for starting a search from a sketch, either around a point with a span or by boundary
 * and central polygons, and for reading back the current polygon.
 */
package com.belvelix.realtor.search.results;

import android.location.Address;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.view.Polygon;

public interface SketchSearchListener {

    void searchByLocation(LatLong latLong, float span, Address address,
            String message, String subTag);

    void searchByPolygons(Polygon boundary, Polygon central, Address address,
            String message, String subTag);

    Polygon getPolygon();

}
