/*
 * Open-house start and end dates with a time zone string; all nullable.
 */
package com.obdato.functional.search_business.data.model

import java.util.Date

data class SearchOpenHouseData(
    val dst: Boolean?,
    val endDate: Date?,
    val startDate: Date?,
    val timeZone: String?
)
