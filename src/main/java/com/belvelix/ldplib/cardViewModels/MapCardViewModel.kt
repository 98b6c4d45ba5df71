/*
 * Holds the location, address, status and school data a map card shows for one listing, built from
 * a listing detail query result by fromListingDetail. The commute time is the only mutable field.
 * It starts null and is set later by updateCommuteTime, which passes the commute query's duration
 * text through formatCommuteTime. Because it is a constructor property of a data class, it also
 * takes part in equals, hashCode and copy.
 */
package com.belvelix.ldplib.cardViewModels

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.ldplib.addressLongFor
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel
import com.belvelix.ldplib.model.School
import com.belvelix.ldplib.isRentalFor
import com.belvelix.ldplib.propertyIndexFor
import com.belvelix.ldplib.propertyStatusFor
import com.belvelix.realtor.queries.GetCommuteTimeQuery
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

data class MapCardViewModel(
    val latLong: LatLong,
    val isLatLongValid: Boolean,
    val propertyStatus: PropertyStatus?,
    val detailTracking: String?,
    val propertyIndex: PropertyIndex?,
    val isRental: Boolean,
    val addressLong: String,
    val city: String?,
    val stateCode: String?,
    val postalCode: String?,
    val neighborhood: String?,
    val addressLine: String?,
    var mCommuteTime: String?,
    val schoolsCollection: List<School>
) {
    val hasValidLatLong: Boolean
        get() = isLatLongValid

    // Shortens the units of a commute time text; a text spanning days keeps only up to the hours.
    fun formatCommuteTime(text: String?): String =
        text?.takeIf { !it.contains("Sorry, we could not calculate") }
            ?.replace(",", "")
            ?.replace("hours", "hr")
            ?.replace("minutes", "min")
            ?.replace("hour", "hr")
            ?.replace("minute", "min")
            ?.let { formatted ->
                if (formatted.contains("hr") && formatted.contains("min") && formatted.contains("day")) {
                    // The plural units are replaced before the singular ones, so "hours" becomes
                    // "hr" rather than "hrs". Example: "1 day, 2 hours, 5 minutes" becomes "1 day
                    // 2 hr 5 min". Its last 'r' is the one in "hr", so cutting just after it
                    // leaves "1 day 2 hr".
                    formatted.substring(0, formatted.lastIndexOf('r') + 1)
                } else {
                    // Texts without all three units, such as "25 min", are returned only
                    // shortened.
                    formatted
                }
            }
            ?: "N/A"

    /**
     * A null response, missing data at any level or an uncomputable text all set mCommuteTime to
     * "N/A", never to null.
     */
    fun updateCommuteTime(commuteTimeData: ApolloResponse<GetCommuteTimeQuery.Data>?) {
        mCommuteTime = formatCommuteTime(commuteTimeData?.data?.home?.commute_time?.duration?.text)
    }

    companion object {

        fun fromListingDetail(listingDetail: GetListingDetailQuery.Home): MapCardViewModel {

            val location = listingDetail.location

            // A missing latitude or longitude falls back to 0.0, and isLatLongValid is true for
            // every model built here. Only the first neighborhood is kept, which is null when the
            // list is empty. The commute time stays null until updateCommuteTime runs.
            return MapCardViewModel(
                latLong =  LatLong(
                    location?.address?.coordinate?.lat ?: 0.0,
                    location?.address?.coordinate?.lon ?: 0.0,
                ),
                isLatLongValid = true,
                propertyStatus = propertyStatusFor(listingDetail),
                detailTracking = null,
                propertyIndex = propertyIndexFor(listingDetail),
                isRental = isRentalFor(listingDetail),
                addressLong = addressLongFor(listingDetail),
                city = location?.address?.city,
                stateCode = location?.address?.state_code,
                postalCode = location?.address?.postal_code,
                neighborhood = location?.neighborhoods?.getOrNull(0)?.name,
                addressLine = location?.address?.line,
                mCommuteTime = null,
                schoolsCollection = SchoolDetailsActivityModel.getNearbySchools(listingDetail)
            )
        }
    }
}
