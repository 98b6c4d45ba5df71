/*
 * Holds an open house's time window and time zone, all nullable.
 */
package com.obdato.functional.search_business.domain.model

import java.util.Date

data class SearchOpenHouse(
        val dst: Boolean?,
        val endDate: Date?,
        val startDate: Date?,
        val timeZone: String?
)
