/*
 * Holds the city, state and optional coordinates of a school or district. Both public constructors
 * pass the record's location and coordinates to one private constructor, which copies them once
 * into final fields.
 */
package com.belvelix.realtor_core.javalib.model.domain.schools;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.responses.Location;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;

import java.io.Serializable;

/**
 * Where a school or district is: its city and state and, when both coordinates are known, its
 * LatLong (null otherwise).
 */
public class LocationAddress implements Serializable {
    private final String city;
    private final String state;
    private final LatLong latLong;

    public LocationAddress(School school) {
        // Schools and districts carry the same location, lat and lon fields, so both take this one
        // path.
        this(school.location, school.lat, school.lon);
    }

    public LocationAddress(SchoolDistrict district) {
        this(district.location, district.lat, district.lon);
    }

    private LocationAddress(Location location, Double lat, Double lon) {
        // A record without a location still builds, with a null city and state.
        city = location == null ? null : location.city;
        state = location == null ? null : location.state;
        // Needs both coordinates: lat 34.2 with a null lon gives a null LatLong rather than a
        // half-filled point.
        latLong = lat == null || lon == null ? null : new LatLong(lat, lon);
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public LatLong getLatLong() {
        return latLong;
    }
}
