/*
 * Builds a ListingDetailData from a listing-detail query response and wraps it in a one-item Flow.
 * toListingDetailFlow reads the optional home node and passes each field through a private helper
 * that turns missing or non-positive values into null. The string fields then fall back to empty
 * strings, while beds, baths and square feet stay nullable. The class holds no state, so calls may
 * come in any order.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.utils.ListingUtil
import com.obdato.functional.agent.domain.model.ListingDetailData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ListingDetailDataMapper @Inject constructor() {

    /**
     * Joins the address line, city, state code and postal code into one string,
     * or returns null when the result is blank.
     */
    private fun formatAddress(home: GetListingDetailQuery.Home?): String? {

        val address = home?.location?.address
        val sb = StringBuilder()

        // The address line anchors the rest: if it is null or empty, the builder stays empty,
        // every later part is skipped and the method returns null. For line L, city C, state S and
        // postal code P the result is "L, C, S P".
        address?.line?.let { line ->
            sb.append(line)
        }

        // These checks test only that the builder is non-empty, so a missing city still lets the
        // state and postal code follow the line.
        if (sb.isNotEmpty()) {
            address?.city?.let { city ->
                if (city.isNotBlank()) sb.append(", " + city)
            }
        }

        if (sb.isNotEmpty()) {
            address?.state_code?.let { state_code ->
                if (state_code.isNotBlank()) sb.append(", " + state_code)
            }
        }

        if (sb.isNotEmpty()) {
            address?.postal_code?.let { postal_code ->
                if (postal_code.isNotBlank()) sb.append(" " + postal_code)
            }
        }

        val result = sb.toString()
        return result.ifBlank {
            null
        }
    }

    /**
     * Converts a baths double into a float, or null if it is missing.
     */
    private fun convertBaths(baths: Double?): Float? {
        return baths?.let { baths.toFloat() }
    }

    /**
     * Formats a positive price into a display string, or null otherwise.
     */
    private fun formatPrice(price: Double?): String? {
        return price?.let {
            if (price > 0) {
                // The price is truncated to a whole number before formatting, so 1999.99 reaches
                // ListingUtil.formatPrice as 1999.
                ListingUtil.formatPrice(price.toLong(), false)
            } else {
                null
            }
        }
    }

    /**
     * Converts a positive sqft double into an int, or null otherwise.
     */
    private fun convertSqft(sqft: Double?): Int? {
        return sqft?.let {
            if (sqft > 0) {
                // toInt truncates toward zero, so 1234.9 becomes 1234.
                sqft.toInt()
            } else {
                null
            }
        }
    }

    fun toListingDetailFlow(data: GetListingDetailQuery.Data): Flow<ListingDetailData> {
        val propertyId = data.home?.property_id ?: ""
        val listingId = data.home?.listing_id ?: ""
        val address = formatAddress(data.home) ?: ""
        val price = formatPrice(data.home?.list_price) ?: ""
        val bedrooms = data.home?.description?.beds
        val baths = convertBaths(data.home?.description?.baths)
        val sqFt = convertSqft(data.home?.description?.sqft)
        // Only the first photo is used, and an empty or missing photo list gives an empty URL.
        val imageUrl = data.home?.photos?.firstOrNull()?.href ?: ""
        val listingDetailData = ListingDetailData(
            propertyId = propertyId,
            listingId = listingId,
            address = address,
            price = price,
            beds = bedrooms,
            baths = baths,
            squareFeet = sqFt,
            photoUrl = imageUrl,
        )
        return flowOf(listingDetailData)
    }
}
