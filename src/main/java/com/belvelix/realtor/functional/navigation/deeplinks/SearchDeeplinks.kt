/*
 * Reads search deep links. isSearch and isCommuteSearch test the first path segment.
 * getExperienceTypeOrNull maps that segment to a for-sale, sold or for-rent experience string, and
 * getMapOptionIdsOrNull gathers map outline ids from query parameters. Each method works on the
 * given Uri alone and keeps no state, and MAIN_ROUTE is a relative URI that isSearch accepts.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchDeeplinks @Inject constructor() {
    /*
    * Search deeplink is: "www.realty.example/realestateandhomes-search/{SEARCH-TEXT}"
    * Another example is: "www.realty.example/rentals/richmond_va"
     */
    fun isSearch(uri: Uri): Boolean {
        // For example, 'rentals/richmond_va' passes, while 'rentals/details/42' is rejected
        // because its first two segments join to 'rentals/details'.
        val searchPath = uri.pathSegments.firstOrNull()
        // A for-rent details path ("rentals/details/...") is a listing's (LdpDeeplinks.isForRent), not a search's.
        return (searchPath == SEARCH_FOR_SALE || searchPath == SEARCH_FOR_RENT) &&
            uri.pathSegments.take(2).joinToString("/") != LdpDeeplinks.LDP_FOR_RENT
    }

    /*
    * Search deeplink is: "www.realty.example/realestateandhomes-search/{SEARCH-TEXT}"
     */
    fun getExperienceTypeOrNull(uri: Uri): String? {
        // The result is null only for a URI with no path segments; an unrecognized first segment
        // yields an empty string instead.
        val searchPath = uri.pathSegments.firstOrNull() ?: return null

        if (searchPath == SEARCH_FOR_SALE) {
            // Sold is chosen only when the last segment is 'show-recently-sold', so
            // 'realestateandhomes-search/austin_tx/show-recently-sold' gives 'sold', and any other
            // ending gives 'for_sale'.
            val lastSegment = uri.pathSegments.lastOrNull()
            return if (lastSegment != null && lastSegment == SEARCH_FOR_SOLD) {
                SEARCH_EXPERIENCE_SOLD
            } else {
                SEARCH_EXPERIENCE_FOR_SALE
            }
        }

        if (searchPath == SEARCH_FOR_RENT) return SEARCH_EXPERIENCE_FOR_RENT

        // The first path segment is not a known search type
        return ""
    }

    /*
    * Search map layer outline deeplinks are: "https://www.realty.example/realestateandhomes-search/clarksdale_ms?layer=1234"
    * "https://www.realty.example/realestateandhomes-search/clarksdale_ms?layer=1234?schools_options=test"
    * "https://www.realty.example/realestateandhomes-search/clarksdale_ms?layer"
    * "https://www.realty.example/realestateandhomes-search/clarksdale_ms?layer?schools_options=test"
    * "https://www.realty.example/realestateandhomes-search/clarksdale_ms?schools_options=test"
    * "https://www.realty.example/realestateandhomes-search/clarksdale_ms"
     */
    fun getMapOptionIdsOrNull(uri: Uri): List<String>? {
        val layer = uri.getQueryParameter(LAYER).orEmpty()
        val typeOptions = uri.getQueryParameter(SCHOOLS_OPTIONS)?.split(",").orEmpty()
        // School option ids come first and the layer value comes last, with empty strings dropped,
        // so a bare '?layer' adds nothing. For example, 'schools_options=a,b&layer=7' gives [a, b,
        // 7].
        val outlineIds = (typeOptions + layer).filter { it.isNotEmpty() }
        // The result is null rather than an empty list when neither parameter supplies an id.
        return outlineIds.ifEmpty { null }
    }

    fun isCommuteSearch(uri: Uri): Boolean {
        val commuteDeeplinkLabel = uri.pathSegments.firstOrNull()
        return commuteDeeplinkLabel == COMMUTE_SEARCH
    }

    companion object {
        const val SEARCH_FOR_SALE = "realestateandhomes-search"
        const val SEARCH_FOR_RENT = "rentals"
        const val COMMUTE_SEARCH = "commutesearch"
        const val SCHOOLS_OPTIONS = "schools_options"
        const val LAYER = "layer"

        const val SEARCH_FOR_SOLD = "show-recently-sold"

        const val SEARCH_EXPERIENCE_FOR_SALE = "for_sale"
        const val SEARCH_EXPERIENCE_FOR_RENT = "for_rent"
        const val SEARCH_EXPERIENCE_SOLD = "sold"

        val MAIN_ROUTE: Uri = Uri.parse(SEARCH_FOR_SALE)
    }
}
