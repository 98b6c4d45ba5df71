/*
 * Holds optional min and max bounds; each defaults to Absent, not explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class DateStringRange(val min: Optional<Any?> = Optional.Absent,
    val max: Optional<Any?> = Optional.Absent)
