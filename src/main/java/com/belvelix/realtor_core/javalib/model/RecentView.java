package com.belvelix.realtor_core.javalib.model;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

import java.util.Date;

/**
 * A listing the user viewed, with when and how often, as a lead's user history carries it.
 */
public class RecentView {

    public String property_id;
    public String listing_id;
    public long views;
    public Date first_viewed;
    public Date last_viewed;

    public RecentView(PropertyIndex propertyIndex, ViewStatistics statistics) {
        property_id = propertyIndex.getPropertyId();
        listing_id = propertyIndex.getListingId();
        views = statistics.viewedTime;
        first_viewed = statistics.getFirstViewedAsDate();
        last_viewed = statistics.getLastViewedAsDate();
    }
}
