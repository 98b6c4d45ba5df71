/*
 * Origins of a tracked action, grouped by screen area. toString returns the label, and labels mix
 * camelCase, lowercase and spaced forms, so consumers must compare the exact strings.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum Source implements TrackingEnum {

    MLS("mls"),
    COMMUNITY("community"),
    UNIT_RENTAL("unit_rental"),
    SRP_CARD("SRPCard"),
    SRP_MAP_CARD("mapcard"),
    SRP_LIST_CARD("listcard"),
    SRP_MAP_TOOLBAR("SRPMapToolbar"),
    SRP_CRIME_HEAT_MAP_LEGEND("SRPCrimeHeatMapLegend"),
    SRP_NOISE_HEAT_MAP_LEGEND("SRPNoiseHeatMapLegend"),
    SRP_FLOOD_HEAT_MAP_LEGEND("SRPFloodHeatMapLegend"),
    SRP_WILDFIRE_HEAT_MAP_LEGEND("SRPWildfireHeapMapLegend"),

    MAY_ALSO_LIKE_LEAD_FORM("malLeadForm"),
    DEEP_LINK("deepLinks"),
    PUSH_NOTIFICATION("pushNotification"),

    // topSection Card
    LDP_SCHEDULE_PRIVATE_SHOWING("schedulePrivateShowing"),
    /**
     * Same label as Section.PHOTO_CAROUSEL, so the string alone does not show which enum produced
     * it.
     */
    LDP_PHOTO_CAROUSEL("photoCarousel"),
    LDP_TOP_SECTION_CARD("topSectionCard"),
    LDP_NEIGHBOURHOOD_CARD("neighborhoodCard"),
    LDP_ADDITIONAL_INFO("additionalInfo"),

    // bottom toolbar
    LDP_BOTTOM_TOOLBAR("bottom"),

    // LDP
    LDP_MORE_DETAILS("viewMoreDetails"),
    LDP_SCHOOL_DETAILS("schoolDetails"),
    /**
     * The label viewUnits shares no words with the constant name, so searching tracked data for
     * the constant name will not find this value.
     */
    LDP_FLOORPLANS_CHECK_AVAILABILITY("viewUnits"),

    // LDP heat maps
    LDP_NOISE_HEAT_MAP_LEGEND("LDPNoiseHeatMapLegend"),
    LDP_FLOOD_HEAT_MAP_LEGEND("LDPFloodHeatMapLegend"),

    /**
     * These labels contain spaces, unlike most labels in this enum.
     */
    LDP_INSTANT_APP("LDP Instant app"),
    SRP_INSTANT_APP("SRP Instant app"),
    MINIMUM_SCHOOL_RATING_BAR("set Minimum School Rating"),
    FLOOR_PLAN("floorplan");

    private final String mSourceType;

    Source(String sourceType) {
        this.mSourceType = sourceType;
    }

    /**
     * Every constant returns its constructor label, never its name, so Source.valueOf cannot turn
     * a tracked string back into a constant.
     */
    @Override
    public String toString() {
        return mSourceType;
    }
}
