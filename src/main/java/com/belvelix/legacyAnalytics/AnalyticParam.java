/*
 * Declares named string constants. As interface fields they are implicitly public, static and
 * final, and as compile-time constants their values are inlined into the code that uses them.
 */
package com.belvelix.legacyAnalytics;

public interface AnalyticParam {
    String AGE_OF_HOME = "ageOfHome";
    String BATH = "bath";
    String BED = "bed";
    String COMMUNITY_FEATURE = "communityFeature";
    String DAYOfRealtor = "daysOfRealtor.com";
    String EXPAND_SEARCH = "expandSearch";
    String FEATURE = "feature";
    String HIDE_PENDING = "hidePending";
    String HOME_FEATURE = "homeFeature";
    String HOME_SIZE = "homeSize";
    String LOT_FEATURE = "LotFeature";
    String LOT_SIZE = "lotSize";
    String MAX_HOA_FEES = "maxHOAFees";
    String NYC_AMENITIES = "nycAmenities";
    String PET = "pet";
    String PRICE = "price";
    String PROPERTY_STATUS = "propertyStatus";
    String PROPERTY_TYPE = "propertyType";
    String REORDER_PARAM = "reorderParam";
}
