/*
 * Holds fixed arrays of the sort styles offered for each kind of listing search, plus one mutable
 * sort style shared across the whole process. @JvmStatic exposes each array and getter to Java as
 * a static member. The getters read the shared field, and one overload falls back to a caller's
 * default when nothing has been set.
 */
package com.belvelix.realtor.search.sort

import com.belvelix.realtor_core.javalib.model.SortStyle

object SortStyleOptions {
    /**
     * Session-wide choice shared by every reader of this object; null means nothing has been set
     * yet.
     */
    var style: SortStyle? = null
    /**
     * Same five styles as brazeNotificationSortOptions; the saved, contacted and recent arrays
     * each append one date-based style to this base.
     */
    @JvmStatic
    val mlsIdSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.OPEN_HOUSE_DESC
    )
    @JvmStatic
    val savedListingsSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.OPEN_HOUSE_DESC,
        SortStyle.SAVE_DATE_DESC
    )
    @JvmStatic
    val brazeNotificationSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.OPEN_HOUSE_DESC
    )
    @JvmStatic
    val contactedListingsSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.OPEN_HOUSE_DESC,
        SortStyle.CONTACTED_DATE_DESC
    )
    @JvmStatic
    val recentListingsSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.OPEN_HOUSE_DESC,
        SortStyle.VIEW_DATE_DESC
    )
    /**
     * Adds RELEVANCE and distance sorting (CLOSE_TO_ORIGIN_ASC) to the base five.
     */
    @JvmStatic
    val radiusSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.RELEVANCE,
        SortStyle.OPEN_HOUSE_DESC,
        SortStyle.CLOSE_TO_ORIGIN_ASC
    )
    /**
     * Starts with BEST_MATCH_DESC and has no OPEN_HOUSE_DESC, unlike the for-sale radius set.
     */
    @JvmStatic
    val rentalRadiusSortOptions = arrayOf(
        SortStyle.BEST_MATCH_DESC,
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.CLOSE_TO_ORIGIN_ASC
    )
    /**
     * Only price in both directions plus distance from origin.
     */
    @JvmStatic
    val soldRadiusSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.CLOSE_TO_ORIGIN_ASC
    )
    /**
     * Largest set, with eight styles, and the only one offering LARGEST_SQFT and
     * PRICE_REDUCED_DATE.
     */
    @JvmStatic
    val forSaleSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC,
        SortStyle.RELEVANCE,
        SortStyle.OPEN_HOUSE_DESC,
        SortStyle.LARGEST_SQFT,
        SortStyle.PRICE_REDUCED_DATE
    )
    @JvmStatic
    val rentalSortOptions = arrayOf(
        SortStyle.BEST_MATCH_DESC,
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.NUM_PHOTOS_DESC,
        SortStyle.CREATE_DATE_DESC
    )

    @JvmStatic
    val soldSortOptions = arrayOf(
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_ASC
    )

    @JvmStatic
    fun getSessionSortStyle() : SortStyle? {
        return style
    }

    @JvmStatic
    fun getSessionSortStyle(defaultSortStyle: SortStyle?) : SortStyle? {
        // For example, with style null and a default of PRICE_DESC this returns PRICE_DESC. Once
        // style is set, it wins over any default. If both are null, the result is null.
        return style ?: defaultSortStyle
    }

}
