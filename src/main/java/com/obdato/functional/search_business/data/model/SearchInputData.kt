/*
 * Stores a search's title, location, filters and sort options, embedding the last three as Room
 * columns prefixed location_, filter_ and sort_. Facets and highlights are mutable, ignored by
 * Room and left out of equality.
 */
package com.obdato.functional.search_business.data.model

import androidx.room.Embedded
import androidx.room.Ignore

data class SearchInputData(
    val searchTitle: String?,
    @Embedded(prefix = "location_")
    val location: SearchLocationData,
    @Embedded(prefix = "filter_")
    val filterData: SearchFilterData,
    @Embedded(prefix = "sort_")
    val sortOptions: SearchSortOptions
) {
    /**
     * Ignored by Room, so these values are not stored as columns and do not affect equals or
     * hashCode.
     */
    @Ignore
    var facets: List<Any>? = null
    @Ignore
    var highlights: List<Any>? = null

    // Titles compare case-insensitively; sort options are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchInputData) return false
        // lowercase() uses the invariant locale, so the comparison does not depend on the device
        // language.
        if (this.searchTitle?.lowercase() != other.searchTitle?.lowercase()) return false
        if (this.location != other.location) return false
        if (this.filterData != other.filterData) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes only the fields equals compares, so two searches equal apart from sort options or
        // title case hash alike; a null title adds 0.
        return this.searchTitle?.lowercase().hashCode() + this.location.hashCode() + this.filterData.hashCode()
    }
}
