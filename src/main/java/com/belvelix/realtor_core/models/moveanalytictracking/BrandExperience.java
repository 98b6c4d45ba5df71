/*
 * Maps brand experience constants to tracking strings; unlike its sibling enums it exposes the
 * string through getDescription, and BRAND_EXPERIENCE yields "core-android", not its own name.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum BrandExperience implements TrackingEnum {
    BRAND_EXPERIENCE("core-android"),
    LEADS("leads"),
    PHONE("phone"),
    TEXT("text"),
    MAL("mal");

    private final String value;

    BrandExperience(String value) {
        this.value = value;
    }

    public String getDescription() {
        return value;
    }
}
