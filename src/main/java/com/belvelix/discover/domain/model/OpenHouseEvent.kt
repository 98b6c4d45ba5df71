/*
 * Describes a single open house time window, where every field may be null.
 */
package com.belvelix.discover.domain.model

data class OpenHouseEvent(
    val startDate: java.util.Date?,
    val endDate: java.util.Date?,
    val description: String?,
    val timeZone: String?,
    val daySavingTime: Boolean?
)
