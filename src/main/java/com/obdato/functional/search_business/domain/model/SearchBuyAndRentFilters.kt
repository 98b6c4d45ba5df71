package com.obdato.functional.search_business.domain.model

data class SearchBuyAndRentFilters(
    val threeDToursOnly: Boolean? = null,
) {
    companion object {
        /**
         * True if the filter set is null or equal to the all-unset default.
         */
        fun SearchBuyAndRentFilters?.isDefault(): Boolean {
            // False is not the default; threeDToursOnly = false counts as a set filter.
            return this == null ||
                this == SearchBuyAndRentFilters()
        }
    }
}
