/*
 * Describes a commute search to one destination point and address.
 */
package com.obdato.functional.search_business.domain.model

import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions

/**
 * Only the destination is required; travel mode, traffic and time limit have defaults.
 */
data class CommuteSearch(
    val coordinate: Coordinate,
    val address: String,
    val transportationType: CommuteTransportationType = CommuteTransportationType.DRIVE,
    val isTrafficIncluded: Boolean = true,
    val selectedTimeOption: CommuteTimeOptions = CommuteTimeOptions.COMMUTE_30_MINUTES
)
