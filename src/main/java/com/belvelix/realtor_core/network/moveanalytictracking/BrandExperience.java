/*
 * Maps brand-experience tags to the strings returned by getDescription. Most values are the
 * lowercased constant name, but BRAND_EXPERIENCE sends "core-android".
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum BrandExperience implements TrackingEnum {
    BRAND_EXPERIENCE("core-android"),
    LEADS("leads"),
    PHONE("phone"),
    TEXT("text"),
    MAL("mal");

    BrandExperience(final String brandExperience) {
        mBrandExperience = brandExperience;
    }

    private final String mBrandExperience;

    public String getDescription() {
        return mBrandExperience;
    }

}
