package com.belvelix.realtor.adapter

import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import java.util.Date

/**
 * Marks listings the user has opened: a listing is recently viewed while the viewed-properties
 * store holds its index, and its date is the last time it was viewed.
 */
class DefaultRecentlyViewedAdapter(
    private val viewedPropertiesManager: ViewedPropertiesManager,
) : RealEstateListingView.RecentlyViewedListingAdapter {

    override fun isRecentlyViewed(listing: RealtyEntity): Boolean =
        viewedPropertiesManager.getViewedProperties().containsKey(listing.propertyIndex)

    override fun getRecentlyViewedDate(listing: RealtyEntity): Date? =
        viewedPropertiesManager.getViewedProperties()[listing.propertyIndex]?.lastViewedAsDate
}
