/*
 * Sorts realty listings by a chosen SortStyle: getComparator maps each style to a comparator, and
 * performSort applies it and returns a copy. Each nested comparator only supplies one key from a
 * RealtyEntity through getData, leaving the comparison and direction to RealtyEntityComparator.
 * Most keys are read from the entity itself. Saved and contacted dates come from the
 * SavedListingsManager, and viewed dates from the recently-viewed adapter; both are given to the
 * constructor and passed on to those comparators.
 */
package com.belvelix.searchresults.utils

import com.belvelix.androidlib.adapters.RealtyEntityComparator
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.util.Collections
import java.util.Date

class SortListingUtil(private var recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter,
                      private var savedListingsManager: SavedListingsManager
) {
    /**
     * Returns null for styles with no client-side ordering (distance from origin, best match,
     * relevance), so performSort leaves those lists in their incoming order. Every other style
     * except the open house one is built with ascending set to false; OPEN_HOUSE_DESC is built
     * with ascending set to true.
     */
    private fun getComparator(style: SortStyle): Comparator<RealtyEntity>? {
        return when (style) {
            SortStyle.PRICE_ASC -> PriceComparator(true)
            SortStyle.PRICE_DESC -> PriceComparator(false)
            SortStyle.NUM_PHOTOS_DESC -> PhotoComparator(false)
            SortStyle.CREATE_DATE_DESC -> CreatedDateComparator(false)
            SortStyle.SAVE_DATE_DESC -> SavedDateComparator(false, savedListingsManager)
            SortStyle.CONTACTED_DATE_DESC -> ContactedDateComparator(false, savedListingsManager)
            SortStyle.OPEN_HOUSE_DESC -> OpenHouseDateComparator(true)
            SortStyle.VIEW_DATE_DESC -> ViewedDateComparator(false, recentlyViewedListingAdapter)
            SortStyle.LARGEST_SQFT -> SquareFootComparator(false)
            SortStyle.PRICE_REDUCED_DATE -> PriceReducedDateComparator(false)
            SortStyle.CLOSE_TO_ORIGIN_ASC,
            SortStyle.BEST_MATCH_DESC,
            SortStyle.RELEVANCE -> null
        }
    }

    fun performSort(sortStyle: SortStyle, listings: List<RealtyEntity>?): List<RealtyEntity>? {
        var list: List<RealtyEntity>? = null
        val sortComparator = getComparator(sortStyle)
        if (sortComparator != null && listings != null) {
            // Collections.sort reorders the caller's list in place, so the passed list itself
            // changes. It must be mutable at runtime, or this throws
            // UnsupportedOperationException. The sort is stable, so listings with equal keys keep
            // their relative order.
            Collections.sort(listings, sortComparator)
        }
        // The result is a new mutable copy in the current order. A null input gives null, and an
        // empty list gives an empty copy.
        if (listings != null) {
            list = listings.toMutableList()
        }
        return list
    }


    class PriceComparator constructor(ascending: Boolean) : RealtyEntityComparator<Int>(ascending) {
        public override fun getData(summary: RealtyEntity): Int {
            return summary.price_raw
        }
    }

    class PriceReducedDateComparator constructor(ascending: Boolean) : RealtyEntityComparator<Date?>(ascending) {
        public override fun getData(summary: RealtyEntity): Date? {
            return summary.price_reduced_date
        }
    }

    class ViewedDateComparator constructor(ascending: Boolean, private var recentlyViewedAdapter: RealEstateListingView.RecentlyViewedListingAdapter) :
        RealtyEntityComparator<Date?>(ascending) {
        public override fun getData(summary: RealtyEntity): Date? {
            // The viewed date is fetched from the adapter on every comparison rather than read
            // from the entity.
            return recentlyViewedAdapter.getRecentlyViewedDate(summary)
        }
    }

    class ContactedDateComparator constructor(ascending: Boolean, private val savedListingsManager: SavedListingsManager) :
        RealtyEntityComparator<Date?>(ascending) {
        public override fun getData(summary: RealtyEntity): Date? {
            // Contacted and saved dates are looked up in SavedListingsManager by the entity's
            // propertyIndex.
            return savedListingsManager.getContactedDate(summary.propertyIndex)
        }
    }

    class SavedDateComparator constructor(ascending: Boolean, private val savedListingsManager: SavedListingsManager) :
        RealtyEntityComparator<Date?>(ascending) {
        public override fun getData(summary: RealtyEntity): Date? {
            return savedListingsManager.getFavoriteDate(summary.propertyIndex)
        }
    }

    class PhotoComparator constructor(ascending: Boolean) : RealtyEntityComparator<Int>(ascending) {
        public override fun getData(summary: RealtyEntity): Int {
            return summary.photo_count
        }
    }

    class SquareFootComparator constructor(ascending: Boolean) : RealtyEntityComparator<Int>(ascending) {
        public override fun getData(summary: RealtyEntity): Int {
            return summary.sqft_raw
        }
    }

    class CreatedDateComparator constructor(ascending: Boolean) : RealtyEntityComparator<Date?>(ascending) {
        public override fun getData(summary: RealtyEntity): Date? {
            return summary.list_date
        }
    }

    /**
     * Unlike the other comparators, this one passes a second argument of true to
     * RealtyEntityComparator.
     */
    class OpenHouseDateComparator constructor(ascending: Boolean) : RealtyEntityComparator<Date?>(ascending, true) {

        override fun getData(summary: RealtyEntity): Date? {
            return summary.open_house_start_date
        }

    }
}
