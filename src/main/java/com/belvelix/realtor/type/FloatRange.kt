/*
 * Pairs optional min and max doubles, each defaulting to Absent, which Apollo distinguishes from
 * null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class FloatRange(
    val min: Optional<Double?> = Optional.Absent,
    val max: Optional<Double?> = Optional.Absent
)
