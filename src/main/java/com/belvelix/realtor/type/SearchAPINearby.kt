package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Nearby search settings.
 *
 * @param radius search radius
 * @param coordinates coordinate values
 */
data class SearchAPINearby(
    val radius: Optional<String?> = Optional.Absent,
    val coordinates: Optional<List<Double?>?> = Optional.Absent,
)
