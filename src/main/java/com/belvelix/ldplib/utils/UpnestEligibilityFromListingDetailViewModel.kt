/*
 * Converts a listing into an Upnest EvaluationRequest, either from a loaded ListingDetailModel or
 * from a raw GetListingDetailQuery.Home. Both paths build the same shape. Missing address parts
 * become empty strings. The single home value fills both ends of the estimate, and the minimum is
 * 75 percent of it. Property details have nulls turned into zero, and build years before 1700
 * become 1900. The request is finished with the fixed source "pdp_leadform_android" and false.
 */
package com.belvelix.ldplib.utils

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.extensions.getBestHomeValue
import com.belvelix.ldplib.toPropertyIndex
import com.belvelix.network.rest.upnest.domain.EstHomeValue
import com.belvelix.network.rest.upnest.domain.EvaluationRequest
import com.belvelix.network.rest.upnest.domain.PropertyInfo
import com.belvelix.network.rest.upnest.domain.SellAddress
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.extensions.safeInt
import com.belvelix.realtor_core.extensions.safeLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType

/**
 * Builds Upnest evaluation requests from an already loaded listing detail
 */
object UpnestEligibilityFromListingDetailViewModel {
    /**
     * takes the listing detail and generates an EvaluationRequest
     * @param listingDetailModel ListingDetailModel
     * @return EvaluationRequest
     */
    fun toEvaluationRequest(listingDetailModel: ListingDetailModel): EvaluationRequest {
        // Each null address part is replaced by an empty string, so SellAddress never receives
        // null.
        val sellAddress = SellAddress(
            listingDetailModel.addressLine.orEmpty(),
            listingDetailModel.city.orEmpty(),
            listingDetailModel.stateCode.orEmpty(),
            listingDetailModel.postalCode.orEmpty()
        )
        val estHomeValue =
            listingDetailModel.topSectionCardModel.price.toLong()
        // The same value is used for both bounds of the estimate, so the range has zero width.
        val estimate = EstHomeValue(estHomeValue, estHomeValue)
        // The product is a Float and is truncated when converted to Long in the request; for
        // example, a price of 400000 gives 300000.0f and then 300000.
        val minHomeValue =
            estHomeValue * .75f
        val propertyInfo = PropertyInfo(
            (listingDetailModel.beds ?: 0).toLong(),
            3,
            listingDetailModel.lotSquareFeet.toLong(),
            listingDetailModel.propertyIndex?.propertyId.orEmpty(),
            listingDetailModel.propertyType.toString(),
            (listingDetailModel.listingSquareFeet ?: 0).toLong(),
            // years before 1700 are replaced with 1900
            with(listingDetailModel.topSectionCardModel.yearBuilt) { if (this < 1700) 1900 else this }.toLong()
        )
        return EvaluationRequest(
            "pdp_leadform_android",
            sellAddress,
            estimate,
            minHomeValue.toLong(),
            false,
            propertyInfo
        )
    }

    fun toEvaluationRequestFromQuery(listingDetail: GetListingDetailQuery.Home): EvaluationRequest {
        val sellAddress = SellAddress(
            listingDetail.location?.address?.line.orEmpty(),
            listingDetail.location?.address?.city.orEmpty(),
            listingDetail.location?.address?.state_code.orEmpty(),
            listingDetail.location?.address?.postal_code.orEmpty()
        )
        // The query path uses the best home value from the getBestHomeValue extension instead of
        // the top section card price used above.
        val bestHomeValue = safeLong(listingDetail.getBestHomeValue())
        val estimate = EstHomeValue(bestHomeValue, bestHomeValue)
        val minHomeValue = bestHomeValue * .75f
        val propertyInfo = PropertyInfo(
            safeInt(listingDetail.description?.beds).toLong(),
            3,
            safeInt(listingDetail.description?.lot_sqft?.toInt()).toLong(),
            with(listingDetail) {
                // toPropertyIndex is called with the query Home as its receiver, and a null
                // propertyId becomes an empty string.
                toPropertyIndex().propertyId
            }.orEmpty(),
            PropertyType.getPropertyTypeFromValue(listingDetail.description?.type).toString(),
            safeInt(listingDetail.description?.sqft?.toInt()).toLong(),
            // years before 1700 are replaced with 1900
            with(safeInt(listingDetail.description?.year_built)) { if (this < 1700) 1900 else this }.toLong()
        )
        return EvaluationRequest(
            "pdp_leadform_android",
            sellAddress,
            estimate,
            minHomeValue.toLong(),
            false,
            propertyInfo
        )
    }
}
