/*
 * Geographic search types. toString returns a lowercase label, so ZIP prints as zip and DRAW
 * prints as draw, not as the constant names.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum GeoType implements TrackingEnum {

    GPS("gps"),
    CITY("city"),
    ZIP("zip"),
    DRAW("draw"),
    COUNTY("county"),
    STATE("state");

    private final String mGeoType;

    GeoType(String geoType) {
        this.mGeoType = geoType;
    }

    @Override
    public String toString() {
        return mGeoType;
    }
}
