package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * @param name neighborhood name
 * @param city city
 * @param state_code state code
 */
data class SearchAPINeighborhoods(
    val name: Optional<String?> = Optional.Absent,
    val city: Optional<String?> = Optional.Absent,
    val state_code: Optional<String?> = Optional.Absent,
)
