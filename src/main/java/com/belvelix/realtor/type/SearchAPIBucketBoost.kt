package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Boost coefficients for the search bucket ranking; any field left out stays [Optional.Absent].
 */
data class SearchAPIBucketBoost(
    val freshness_coef: Optional<Double?> = Optional.Absent,
    val photo_coef: Optional<Double?> = Optional.Absent,
    val block: Optional<Int?> = Optional.Absent,
    val precision: Optional<Int?> = Optional.Absent,
    val photo_constant: Optional<Double?> = Optional.Absent,
    val photo_weight: Optional<Double?> = Optional.Absent,
    val pending_constant: Optional<Double?> = Optional.Absent,
    val pending_weight: Optional<Double?> = Optional.Absent,
    val land_weight: Optional<Double?> = Optional.Absent,
    val land_constant: Optional<Double?> = Optional.Absent,
    val farm_weight: Optional<Double?> = Optional.Absent,
    val farm_constant: Optional<Double?> = Optional.Absent,
)
