/*
 * Holds one commute search: origin point and address, minute limit, travel mode and traffic flag.
 */
package com.obdato.functional.search_business.data.model

data class CommuteSearchData(
    val coordinate: LatLong,
    val address: String,
    val timeInMinutes: Int,
    val transportationType: CommuteTransportationTypeData,
    val isTrafficIncluded: Boolean,
)
