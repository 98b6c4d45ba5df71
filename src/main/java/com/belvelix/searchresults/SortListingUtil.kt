/*
 * Turns a SortStyle into a comparator over RealtyEntity and sorts a listing list in place with it.
 * Each nested comparator only supplies a sort key through getData; the RealtyEntityComparator base
 * does the comparing. The saved, contacted and viewed dates are not fields of the entity. They
 * come from the SavedListingsManager and the recently-viewed adapter given to the constructor,
 * which are used only for those three styles. performSort is the only public entry and returns a
 * mutable copy of the sorted list.
 */
package com.belvelix.searchresults

import com.belvelix.androidlib.adapters.RealtyEntityComparator
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.util.Collections
import java.util.Date

class SortListingUtil(
    private val recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter,
    private val savedListingsManager: SavedListingsManager
) {

    /**
     * The when covers every style. For CLOSE_TO_ORIGIN_ASC, BEST_MATCH_DESC and RELEVANCE it
     * returns null, so performSort leaves the incoming order untouched. OPEN_HOUSE_DESC passes
     * true, while the other _DESC styles pass false.
     */
    private fun getComparator(style: SortStyle): Comparator<RealtyEntity>? {
        return when (style) {
            SortStyle.PRICE_ASC -> PriceComparator(true)
            SortStyle.PRICE_DESC -> PriceComparator(false)
            SortStyle.NUM_PHOTOS_DESC -> PhotoComparator(false)
            SortStyle.CREATE_DATE_DESC -> CreatedDateComparator(false)
            SortStyle.OPEN_HOUSE_DESC -> OpenHouseDateComparator(true)
            SortStyle.CLOSE_TO_ORIGIN_ASC,
            SortStyle.BEST_MATCH_DESC,
            SortStyle.RELEVANCE -> null
            SortStyle.SAVE_DATE_DESC -> SavedDateComparator(
                sortingAsAscending = false,
                savedListingsManager = savedListingsManager
            )
            SortStyle.CONTACTED_DATE_DESC -> ContactedDateComparator(
                false,
                savedListingsManager = savedListingsManager
            )
            SortStyle.VIEW_DATE_DESC -> ViewedDateComparator(
                false,
                recentlyViewedAdapter = recentlyViewedListingAdapter
            )
            SortStyle.LARGEST_SQFT -> SquareFootComparator(false)
            SortStyle.PRICE_REDUCED_DATE -> PriceReducedDateComparator(false)
        }
    }

    fun performSort(
        sortStyle: SortStyle,
        listings: List<RealtyEntity>?,
    ): List<RealtyEntity>? {

        val comparator = getComparator(sortStyle)
        // Collections.sort reorders the caller's list in place even though it is typed as a
        // read-only List. The list must therefore be backed by a mutable list, or the sort throws
        // UnsupportedOperationException.
        if (comparator != null && listings != null) {
            Collections.sort(listings, comparator)
        }

        // A null input returns null. Otherwise the caller gets a new MutableList, separate from
        // the list that was just sorted.
        return listings?.toMutableList()
    }

    class ContactedDateComparator(
        type: Boolean,
        private val savedListingsManager: SavedListingsManager
    ) : RealtyEntityComparator<Date?>(type) {
        /**
         * The Date? key lets the manager report that a listing has no contacted date.
         */
        override fun getData(summary: RealtyEntity): Date? {
            // Looks up the date by propertyIndex in the manager, so the order depends on the
            // manager's state when the sort runs.
            return savedListingsManager.getContactedDate(summary.propertyIndex)
        }
    }

    class CreatedDateComparator(type: Boolean) : RealtyEntityComparator<Date>(type) {
        override fun getData(summary: RealtyEntity): Date {
            return summary.list_date
        }
    }

    /**
     * This is the only comparator that passes a second argument to the base constructor.
     */
    class OpenHouseDateComparator(type: Boolean) : RealtyEntityComparator<Date>(type, true) {
        override fun getData(summary: RealtyEntity): Date {
            return summary.open_house_start_date
        }
    }

    class PhotoComparator(type: Boolean) : RealtyEntityComparator<Int>(type) {
        override fun getData(summary: RealtyEntity): Int {
            return summary.photo_count
        }
    }

    class PriceComparator(type: Boolean) : RealtyEntityComparator<Int>(type) {
        override fun getData(summary: RealtyEntity): Int {
            return summary.price_raw
        }
    }

    class PriceReducedDateComparator(type: Boolean) : RealtyEntityComparator<Date?>(type) {
        override fun getData(summary: RealtyEntity): Date? {
            return summary.price_reduced_date
        }
    }

    class SavedDateComparator(
        sortingAsAscending: Boolean,
        private val savedListingsManager: SavedListingsManager
    ) : RealtyEntityComparator<Date?>(sortingAsAscending) {
        override fun getData(summary: RealtyEntity): Date? {
            // Looks up the date by propertyIndex, like the contacted date, but reads the favorite
            // date.
            return savedListingsManager.getFavoriteDate(summary.propertyIndex)
        }
    }

    class SquareFootComparator(type: Boolean) : RealtyEntityComparator<Int>(type) {
        override fun getData(summary: RealtyEntity): Int {
            return summary.sqft_raw
        }
    }

    class ViewedDateComparator(
        type: Boolean,
        private val recentlyViewedAdapter: RealEstateListingView.RecentlyViewedListingAdapter
    ) : RealtyEntityComparator<Date>(type) {
        override fun getData(summary: RealtyEntity): Date {
            // Passes the whole entity, not propertyIndex, and expects a non-null Date for every
            // listing being sorted.
            return recentlyViewedAdapter.getRecentlyViewedDate(summary)
        }
    }
}
