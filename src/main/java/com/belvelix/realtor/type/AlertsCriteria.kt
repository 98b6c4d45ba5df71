package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 *
 *
 * Alerts Criteria input parameters.
 *
 */
data class AlertsCriteria(
    /**
     * Minimum date filter
     */
    val start_date: Optional<Date?> = Optional.Absent,
    /**
     * Maximum date filter
     */
    val end_date: Optional<Date?> = Optional.Absent,
    /**
     * Status filters
     */
    val status: Optional<AlertPropertyStatus?> = Optional.Absent,
    /**
     * type filters
     */
    val type: Optional<List<AlertType?>?> = Optional.Absent,
)
