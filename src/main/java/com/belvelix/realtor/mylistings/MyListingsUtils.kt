/*
 * Helpers for the my-listings screens: a SearchResults extension that picks a map camera center
 * and zoom to fit every listing with coordinates, and builders of the sort and filter spinner
 * labels from a (sort, status filters, filters) triple. The sort label embeds the filter label, so
 * getSortSpinnerText calls getFilterSpinnerText first and joins both through one format string.
 */
package com.belvelix.realtor.mylistings

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.functional.rdc_map.util.computeZoomLevel
import com.belvelix.realtor.R
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor_core.javalib.model.FilterStyle
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.belvelix.realtor_core.javalib.model.StatusFilterStyle

const val SEARCH_RESULTS_MAP_FRAGMENT_TAG = "SEARCH_RESULTS_MAP_FRAGMENT_TAG"
internal const val MY_LISTINGS_TYPE = "MY_LISTINGS_TYPE"
internal const val MY_LISTINGS_SEARCH_CRITERIA_KEY = "MY_LISTINGS_SEARCH_CRITERIA_KEY"
internal const val MY_LISTINGS_TOGGLE_TYPE = "MY_LISTINGS_TOGGLE_TYPE"


fun SearchResults.getGoogleMapOptions(mapWidth: Int, mapHeight: Int): Pair<LatLng, Float> {
    val defaultCenter = LatLng(40.0, -100.0)

    /*Return default center point for large zoom level*/
    if (isEmpty()) {
        // Empty results, like results where no listing has both lat and lon, fall back to the
        // fixed default center at zoom 3.
        return Pair(defaultCenter, 3f)
    }

    /*Return center point calculated from all properties with a location*/
    val listingsWithLocation = filter { it.lat != null && it.lon != null }
    if (listingsWithLocation.isEmpty()) {
        return Pair(defaultCenter, 3f)
    }

    // The non-null assertions hold because the filter above kept only listings with both
    // coordinates.
    val flatLatLngs =
        listingsWithLocation.map { LatLng(it.lat!!, it.lon!!) }
    val latLngBoundsBuilder = flatLatLngs.fold(LatLngBounds.Builder()) { builder, latLng ->
        builder.include(latLng)
    }
    val latLngBounds = latLngBoundsBuilder.build()

    // Backs off one and a half levels from the level computeZoomLevel returns for the bounds, so a
    // computed 12 becomes 10.5.
    val zoom = computeZoomLevel(latLngBounds, arrayOf(mapWidth, mapHeight)).toFloat() - 1.5f

    val centerPoint = latLngBounds.center

    return Pair(centerPoint, zoom)
}

fun getSortSpinnerText(
    context: Context,
    pair: Triple<SortStyle, Set<StatusFilterStyle>, Set<FilterStyle>>
): String {
    val listingsPrefix = getFilterSpinnerText(context, pair)
    // CONTACTED_DATE_DESC reuses the recently-added label of SAVE_DATE_DESC; any other sort style
    // gives an empty suffix.
    val sortSuffix = when (pair.first) {
        SortStyle.PRICE_ASC -> context.getString(R.string.price_low_to_high_filter)
        SortStyle.PRICE_DESC -> context.getString(R.string.price_high_to_low_filter)
        SortStyle.CREATE_DATE_DESC -> context.getString(R.string.newest_filter)
        SortStyle.SAVE_DATE_DESC -> context.getString(R.string.recently_added_filter)
        SortStyle.CONTACTED_DATE_DESC -> context.getString(R.string.recently_added_filter)
        SortStyle.PRICE_REDUCED_DATE -> context.getString(R.string.price_reduced_filter)
        SortStyle.LARGEST_SQFT -> context.getString(R.string.largest_sqft_filter)
        else -> ""
    }
    return context.getString(R.string.my_listing_filters, listingsPrefix, sortSuffix)
}

fun getFilterSpinnerText(
    context: Context,
    pair: Triple<SortStyle, Set<StatusFilterStyle>, Set<FilterStyle>>
): String {
    val statusFilters = pair.second.toList()

    /*Return all listings filter label*/
    if (statusFilters.size == StatusFilterStyle.values().size) {
        return context.getString(R.string.all_listings_filter)
    }

    /*Return priority filter: the selected status with the lowest ordinal*/
    val statusFilter = statusFilters.minByOrNull { item ->
        item.ordinal
    }
    return when (statusFilter) {
        StatusFilterStyle.FOR_SALE -> context.getString(R.string.for_sale)
        StatusFilterStyle.FOR_RENT -> context.getString(R.string.for_rent)
        StatusFilterStyle.PENDING_CONTINGENT -> context.getString(R.string.pending_filter)
        StatusFilterStyle.SOLD_OFF_MARKET -> context.getString(R.string.sold_filter)
        else -> context.getString(R.string.no_listings_filter)
    }
}
