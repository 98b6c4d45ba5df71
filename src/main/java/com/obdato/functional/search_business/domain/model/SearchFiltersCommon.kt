/*
 * Holds the optional search filters (price, bedroom, bathroom and home-size ranges, property
 * types, commute and keywords), with every field null by default.
 */
package com.obdato.functional.search_business.domain.model

data class SearchFiltersCommon(
        val priceMin: Int? = null,
        val priceMax: Int? = null,
        val propertyType: List<SearchPropertyType>? = null,
        val bedroomsMin: Int? = null,
        val bedroomsMax: Int? = null,
        val bathroomsMin: Float? = null,
        val bathroomsMax: Float? = null,
        val homeSizeMin: Int? = null,
        val homeSizeMax: Int? = null,
        val commuteSearchData: CommuteSearch? = null,
        val keywords: List<String>? = null
) {
    companion object {
        /**
         * Only a null receiver or a value equal to a fully null instance counts as default; data
         * class equality compares every field, so an empty keywords list is not default.
         */
        fun SearchFiltersCommon?.isDefault(): Boolean {
            return this == null || this == SearchFiltersCommon()
        }
    }
}
