package com.belvelix.realtor.search.criteria;

import com.belvelix.functional.rdc_map.util.LatLongUtils;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The map a location search was made on: its centre, its latitude and longitude spans and the
 * area the user drew, if any.
 */
public class MapViewSearchCriteria implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private double latitudeSpan;
    private double longitudeSpan;
    private LatLong mapCenter;
    private List<LatLong> drawnPolygon;

    public MapViewSearchCriteria(double latitudeSpan, double longitudeSpan, LatLong mapCenter,
                                 List<LatLong> drawnPolygon) {
        this.latitudeSpan = latitudeSpan;
        this.longitudeSpan = longitudeSpan;
        this.mapCenter = mapCenter;
        this.drawnPolygon = drawnPolygon;
    }

    /**
     * Rebuilds the map of a saved search. The drawn area comes from the sketch points
     * "(a,b),(c,d),...", else from the search points when there are several; the centre is
     * "(lat,long)"; a span that is missing or not a number is 0.
     */
    public static MapViewSearchCriteria fromSavedResource(String customPolygon, LatLong[] searchPoints,
                                                          String latSpan, String lonSpan, String center) {
        List<LatLong> drawn = null;
        if (customPolygon != null) {
            drawn = toList(LatLongUtils.parseLatLongPoints(customPolygon));
        }
        if (drawn == null && searchPoints != null && searchPoints.length > 1) {
            drawn = toList(searchPoints);
        }
        LatLong[] centers = LatLongUtils.parseLatLongPoints(center);
        LatLong mapCenter = centers.length > 0 ? centers[0] : null;
        return new MapViewSearchCriteria(parseSpan(latSpan), parseSpan(lonSpan), mapCenter, drawn);
    }

    private static List<LatLong> toList(LatLong[] points) {
        List<LatLong> list = new ArrayList<>();
        for (LatLong point : points) {
            if (point != null) {
                list.add(point);
            }
        }
        return list.isEmpty() ? null : list;
    }

    private static double parseSpan(String span) {
        if (span == null) {
            return 0;
        }
        try {
            return Double.parseDouble(span.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getLatitudeSpan() {
        return latitudeSpan;
    }

    public double getLongitudeSpan() {
        return longitudeSpan;
    }

    public double getMapCenterLatitude() {
        return mapCenter == null ? 0.0 : mapCenter.getLatitude();
    }

    public double getMapCenterLongitude() {
        return mapCenter == null ? 0.0 : mapCenter.getLongitude();
    }

    public List<LatLong> getDrawnPolygon() {
        return drawnPolygon;
    }

    /**
     * The drawn area is copied, so the clone's list can change without touching this one.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        MapViewSearchCriteria clone = (MapViewSearchCriteria) super.clone();
        if (drawnPolygon != null) {
            clone.drawnPolygon = new ArrayList<>(drawnPolygon);
        }
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MapViewSearchCriteria other = (MapViewSearchCriteria) obj;
        return Double.compare(latitudeSpan, other.latitudeSpan) == 0
                && Double.compare(longitudeSpan, other.longitudeSpan) == 0
                && Objects.equals(mapCenter, other.mapCenter)
                && Objects.equals(drawnPolygon, other.drawnPolygon);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{latitudeSpan, longitudeSpan, mapCenter, drawnPolygon});
    }
}
