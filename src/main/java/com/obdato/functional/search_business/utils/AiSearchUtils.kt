/*
 * Builds a screen-specific key for for-sale search results and flattens a SearchFiltersCommon into
 * a one-line text summary of the fields that are set.
 */
package com.obdato.functional.search_business.utils

import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

object AiSearchUtils {

    /**
     * The screen and suffix are joined with no separator, so isList true with suffix "_x" gives
     * "for_sale:srp_list_x"; any delimiter must come from the suffix.
     */
    fun buildSrpKey(isList: Boolean, suffix: String): String {
        val prefix = "for_sale:"
        val screen = if (isList) "srp_list" else "srp_map"
        return "$prefix$screen$suffix"
    }

    /**
     * Null filters or all-null fields give an empty string; each present field becomes "name :
     * value" in fixed order, joined by "; ", so priceMin 100 and bedroomsMin 2 give "priceMin :
     * 100; bedroomsMin : 2".
     */
    fun describeFilters(filters: SearchFiltersCommon?): String {

        val parts = mutableListOf<String>()

        // Price
        filters?.priceMin?.let { parts.add("priceMin : $it") }
        filters?.priceMax?.let { parts.add("priceMax : $it") }

        // Property type
        filters?.propertyType?.let {
            parts.add("propertyType : $it")
        }

        // Bedrooms
        filters?.bedroomsMin?.let { parts.add("bedroomsMin : $it") }
        filters?.bedroomsMax?.let { parts.add("bedroomsMax : $it") }

        // Bathrooms
        filters?.bathroomsMin?.let { parts.add("bathroomsMin : $it") }
        filters?.bathroomsMax?.let { parts.add("bathroomsMax : $it") }

        // Home size
        filters?.homeSizeMin?.let { parts.add("homeSizeMin : $it") }
        filters?.homeSizeMax?.let { parts.add("homeSizeMax : $it") }

        // Keywords
        filters?.keywords?.let {
            if (it.isNotEmpty()) {
                // Keywords are joined with hyphens, so ["pool", "view"] becomes "keywords :
                // pool-view"; an empty list adds nothing.
                parts.add("keywords : ${it.joinToString("-")}")
            }
        }

        // Join all with ;
        return parts.joinToString(separator = "; ")
    }
}
