/*
 * Page sections for tracking. toString returns the label, so PHOTO_CAROUSEL prints photoCarousel,
 * the same text that Source.LDP_PHOTO_CAROUSEL prints.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum Section implements TrackingEnum {

    ADDITIONAL_INFO("additional_info"),
    PHOTO_CAROUSEL("photoCarousel");

    private final String mSection;

    Section(String section) {
        this.mSection = section;
    }

    @Override
    public String toString() {
        return mSection;
    }
}
