package com.belvelix.ldplib

import android.net.Uri
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.deeplink.search.ldp.processor.PropertyIdPathProcessor

/**
 * Shared state of the listing detail screens: the property picked last from a search result, and
 * the parsing of property ids out of listing detail URLs.
 */
class ListingDetailRepository {

    private var selectedPropertyIndex: PropertyIndex? = null

    /** Stores the property the user picked, before its detail screen is opened. */
    fun setPropertyIndex(propertyIndex: PropertyIndex?) {
        selectedPropertyIndex = propertyIndex
    }

    companion object {
        private const val LISTING_DETAIL_PATH = "realestateandhomes-detail"
        private const val NEW_HOMES_PATH = "newhomesconstruction"

        /** The id in a "realestateandhomes-detail/..._M<id>" URL, else null. */
        @JvmStatic
        fun parsePropertyIdFromListingDetailUrl(url: String): String? =
            propertyIdUnder(url) { it.firstOrNull() == LISTING_DETAIL_PATH }

        /** The id in a "newhomesconstruction/..._M<id>" URL, else null. */
        @JvmStatic
        fun parsePropertyIdFromNewHomesListingDetailUrl(url: String): String? =
            propertyIdUnder(url) { it.firstOrNull() == NEW_HOMES_PATH }

        /** The id in any other URL whose last path segment carries one, else null. */
        @JvmStatic
        fun parsePropertyIdFromOtherUrl(url: String): String? =
            propertyIdUnder(url) { it.firstOrNull() != LISTING_DETAIL_PATH && it.firstOrNull() != NEW_HOMES_PATH }

        private fun propertyIdUnder(url: String, pathMatches: (List<String>) -> Boolean): String? {
            val segments = Uri.parse(url).pathSegments ?: return null
            if (segments.size < 2 || !pathMatches(segments)) return null
            return PropertyIdPathProcessor().parsePropertyId(segments.last()).propertyId
        }
    }
}
