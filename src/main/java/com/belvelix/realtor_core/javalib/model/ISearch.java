/*
 * Declares getters only, with no setters, so code holding an ISearch can read a search but cannot
 * change it through this type. Filter values come back as boxed types (Boolean, Integer, Float,
 * Double, Long), so any of them may be null where a primitive would force false or 0, and unboxing
 * a null result throws NullPointerException. Range filters come as Min and Max pairs for price,
 * beds, baths, square feet, lot size, age, move-in date and open-house date, while listedDateMin
 * and hoaMaxFee bound one side only.
 */
package com.belvelix.realtor_core.javalib.model;

import java.util.Date;

/**
 * A search as it is stored and sent: location, filters and run history. SavedSearch, its updates
 * Search and the Room row SearchRoomModel implement it.
 */
public interface ISearch {

    Boolean areCatsAllowed();

    Boolean areDogsAllowed();

    Boolean countyNeededForUnique();

    String getAddress();

    Integer getAgeMax();

    Integer getAgeMin();

    Float getBathsMax();

    Float getBathsMin();

    Integer getBedsMax();

    Integer getBedsMin();

    String getCenter();

    String getCity();

    String getCitySlugId();

    String getCommuteAddress();

    String getCommuteLatLong();

    Integer getCommuteTravelTime();

    String getCounty();

    Date getCreatedDate();

    Integer getDaysOnMarket();

    String getEmail();

    String getFeatures();

    String getFirstName();

    Date getFirstRunDate();

    String getGeoType();

    Double getHoaFeeOptional();

    Double getHoaMaxFee();

    String getId();

    String getIdNotNullOrEmpty();

    String getLastName();

    Date getLastRunDate();

    String getLatSpan();

    Date getListedDateMin();

    Long getListingsViewed();

    String getLocation();

    String getLonSpan();

    Integer getLotSqftMax();

    Integer getLotSqftMin();

    String getMapiCommunityFeatures();

    String getMapiResourceType();

    String getMemberId();

    String getMlsId();

    Date getMoveInDateMax();

    Date getMoveInDateMin();

    String getMprId();

    String getNeighborhood();

    Boolean getNoHoaFee();

    Boolean getNoPetPolicy();

    Boolean getNoPetsAllowed();

    Date getOpenHouseDateMax();

    Date getOpenHouseDateMin();

    Integer getPriceMax();

    Integer getPriceMin();

    String getPropStatus();

    String getPropSubType();

    String getPropType();

    Float getRadius();

    String getRole();

    Long getRunTimes();

    String getSchoolDistrictId();

    String getSchoolDistrictName();

    String getSchoolId();

    String getSchoolName();

    String getSearchPoints();

    String getSearchTitle();

    String getShape();

    String getSketchPoints();

    String getSlugId();

    /**
     * The sort travels as a plain string; SortStyle.getParamValue yields values of this form, but
     * the return type accepts any text.
     */
    String getSort();

    Integer getSqftMax();

    Integer getSqftMin();

    String getState();

    String getStateCode();

    String getStreet();

    String getTransportationType();

    String getZipCode();

    Boolean hasCatchment();

    Boolean hasMatterport();

    Boolean hasTour();

    Boolean hasVirtualTours();

    Boolean hideForeclosure();

    Boolean hideSeniorCommunity();

    Boolean isCommuteWithTraffic();

    Boolean isContingent();

    Boolean isForeclosure();

    Boolean isNewConstruction();

    Boolean isNewListing();

    Boolean isNewPlan();

    Boolean isPending();

    Boolean isPromotionPresent();

    Boolean isRecentlyRemovedFromMls();

    Boolean isRecentlySold();

    Boolean isReduced();

    Boolean isSeniorCommunity();

    Boolean isSmartSearch();

    /**
     * Redeclaring toString puts no duty on implementations, since every class already inherits
     * Object.toString; it only makes the text form part of this type's visible contract.
     */
    String toString();
}
