/*
 * Holds optional rent-search filters, where null means a filter is unset, plus a nullable-receiver
 * extension that tells whether a value, or null itself, applies no filtering.
 */
package com.obdato.functional.search_business.domain.model

data class SearchRentFilters(
    val homePropertyFeatures : List<RentHomePropertyFeatures>? = null,
    val communityPropertyFeatures : List<RentCommunityPropertyFeatures>? = null,
    val areCatsAllowed : Boolean? = null,
    val areDogAllowed : Boolean? = null,
    val expandedRadius : Int? = null,
    val moveInDate : MoveInDateModel? = null,
    val hasSpecials : Boolean? = null,
    val acceptsApplications : Boolean? = null
){
    companion object {
        // True when no rent filter is set, or only an empty move-in date is present.
        fun SearchRentFilters?.isDefaultFilters(): Boolean {
            // Relies on data-class equality over every field, so any set filter or a move-in date
            // unequal to MoveInDateModel() makes this false.
            return this == null ||
                    this == SearchRentFilters() ||
                    this == SearchRentFilters(
                        moveInDate = MoveInDateModel()
                    )
        }
    }
}
