package com.belvelix.realtorlib.search;

import android.location.Address;

import com.belvelix.realtorlib.view.Polygon;

/**
 * Receives searches sketched on the map. Each search kind has an overload that also carries the
 * reverse-geocoded address, city and state when they exist. Radii are in miles.
 */
public interface SketchSearchListener {

    /**
     * Perform a point search
     *
     * @param center   location of radius center
     * @param radiusMi in miles
     */
    void searchPoint(LatLong center, double radiusMi);

    /**
     * Perform a point search
     *
     * @param center   location of radius center
     * @param radiusMi radius in miles
     * @param address  reverse geographic address, if existing
     * @param city     reverse geographic city, if existing
     * @param state    reverse geographic state, if existing
     */
    void searchPoint(LatLong center, double radiusMi, Address address, String city, String state);

    /**
     * Perform polygon search
     *
     * @param polygon is the exact drawn polygon
     * @param search  is the search polygon
     */
    void searchPolygon(Polygon polygon, Polygon search);

    /**
     * Perform polygon search
     *
     * @param polygon is the drawn polygon
     * @param search  is the search polygon
     * @param address reverse geographic address, if existing
     * @param city    reverse geographic city, if existing
     * @param state   reverse geographic state, if existing
     */
    void searchPolygon(Polygon polygon, Polygon search, Address address, String city, String state);

    /**
     * @return the search polygon modified as per the button selections
     * for enclosed area, non drawn, or enclosed and non drawn areas
     */
    Polygon getSearchPolygon();

    void searchMapCenter();

}
