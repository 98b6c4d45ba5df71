package com.obdato.functional.search_business.domain.model

/**
 * Every field defaults to null, meaning that filter is unset.
 */
data class SearchBuyAndJustSoldFilters(
    val lotSizeMin: Int? = null,
    val lotSizeMax: Int? = null,
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val homeFeatures: List<Any?>? = null,
    val lotFeatures: List<Any?>? = null,
    val communityFeatures: List<Any?>? = null,
    val expandedRadius: Int? = null,
    val stories: StoriesTags? = null,
    val garageSpaces: Int? = null,
) {
    companion object {
        /**
         * Returns true if the filter set is null or equal to the all-unset default.
         */
        fun SearchBuyAndJustSoldFilters?.isDefault(): Boolean {
            // Data-class equality: an empty list differs from null, so emptyList() features are
            // not default.
            return this == null ||
                this == SearchBuyAndJustSoldFilters()
        }
    }
}
