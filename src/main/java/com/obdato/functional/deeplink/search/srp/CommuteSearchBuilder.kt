/*
 * Turns loose deep-link commute values into a CommuteSearch domain object, or into null when any
 * required value is missing.
 */
package com.obdato.functional.deeplink.search.srp

import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.CommuteTransportationType
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions

data class CommuteSearchBuilder(
    private val address: String?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val timeInMinutes: Int?,
    private val transportationType: CommuteTransportationType?,
    private val isTrafficIncluded: Boolean?,
) {
    fun buildCommuteSearch(): CommuteSearch? {
        // Latitude, longitude, address, transportation type and traffic flag are all required, and
        // any null means no commute search. timeInMinutes is not checked here because it has a
        // fallback.
        if (latitude == null || longitude == null || address == null || transportationType == null || isTrafficIncluded == null) {
            return null
        }

        val coordinates = Coordinate(latitude, longitude)

        // Only an exact minutes match selects an option. A null or unlisted value, such as 37,
        // falls back to the 30-minute option.
        val timeOption = CommuteTimeOptions.entries.find { option ->
            option.minutes == timeInMinutes
        } ?: CommuteTimeOptions.COMMUTE_30_MINUTES

        return CommuteSearch(
            coordinate = coordinates,
            address = address,
            transportationType = transportationType,
            isTrafficIncluded = isTrafficIncluded,
            selectedTimeOption = timeOption
        )
    }
}
