package com.obdato.functional.search_business.data.model

data class SearchInputData(
    val searchTitle: String?,
    val location: SearchLocationData,
    val filterData: SearchFilterData,
    val sortOptions: SearchSortOptions
) {
    /**
     * These body properties are not checked by equals or hashCode.
     */
    var facets: List<Any>? = null
    var highlights: List<Any>? = null

    // Titles compare case-insensitively; sort options are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchInputData) return false
        // Two null titles are equal; a null title never equals a non-null one.
        if (this.searchTitle?.lowercase() != other.searchTitle?.lowercase()) return false
        if (this.location != other.location) return false
        if (this.filterData != other.filterData) return false
        return true
    }

    override fun hashCode(): Int {
        return this.searchTitle.hashCode() + this.location.hashCode() + this.filterData.hashCode()
    }
}
