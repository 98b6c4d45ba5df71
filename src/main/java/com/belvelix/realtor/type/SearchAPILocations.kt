package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Location filter for a search.
 *
 * @param postal_code postal code
 * @param city city
 * @param state_code state code
 * @param county county
 */
data class SearchAPILocations(
    val postal_code: Optional<String?> = Optional.Absent,
    val city: Optional<String?> = Optional.Absent,
    val state_code: Optional<String?> = Optional.Absent,
    val county: Optional<String?> = Optional.Absent,
)
