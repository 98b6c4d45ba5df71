/*
 * Names how a search was defined, as eleven constants whose constructor stores the lowercase
 * string matching the name, which getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum SearchType implements TrackingEnum {
    /**
     * Values equal the lowercased constant names, so "city" for CITY.
     */
    CITY("city"),
    ZIP("zip"),
    RADIUS("radius"),
    MLS("mls"),
    DRAW("draw"),
    GPS("gps"),
    NEIGHBORHOOD("neighborhood"),
    TOWNSHIP("township"),
    COUNTY("county"),
    ADDRESS("address"),
    SCHOOL("school");

    private final String value;

    SearchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
