/*
 * Input pairing a required origin with four optional commute settings, each defaulting to Absent
 * so it is omitted unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class CommuteFilter(
    val origin: Origin,
    val interval_in_minutes: Optional<CommuteInterval?> = Optional.Absent,
    val time_of_day: Optional<CommuteTimeOfDay?> = Optional.Absent,
    val polygon_type: Optional<CommutePolygonType?> = Optional.Absent,
    val transportation_type: Optional<CommuteTransportationType?> = Optional.Absent
)
