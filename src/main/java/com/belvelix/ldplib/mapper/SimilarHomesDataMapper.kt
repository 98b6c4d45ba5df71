package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.SimilarHomeModel
import com.belvelix.ldplib.domain.model.SimilarHomesCardModel
import com.belvelix.ldplib.extensions.formatAddress
import com.belvelix.ldplib.extensions.formatBaths
import com.belvelix.ldplib.extensions.formatBeds
import com.belvelix.ldplib.extensions.formatListPrice
import com.belvelix.ldplib.extensions.formatSqft
import com.belvelix.ldplib.extensions.formatSquareFeet
import com.belvelix.ldplib.extensions.getDetailUrl
import com.belvelix.ldplib.extensions.getPropertyStatus
import com.belvelix.ldplib.extensions.isForSale
import com.belvelix.ldplib.extensions.toPropertyIndex
import com.belvelix.realtor.queries.GetSimilarHomesQuery

/**
 * Mapper class that transforms Related_homes from API into SimilarHomesCardModel
 */
object SimilarHomesDataMapper {
    
    /**
     * Builds the card from the related-homes response. shouldShowSimilarHomes can only hide the
     * card, never force it on.
     */
    fun mapSimilarHomes(
        relatedHomes: GetSimilarHomesQuery.Related_homes,
        postalCode: String?,
        shouldShowSimilarHomes: Boolean
    ): SimilarHomesCardModel {
        // Null results give an empty list, and null entries are skipped. A missing property id or
        // photo becomes "". listingId is always null.
        val similarHomes = relatedHomes.results?.filterNotNull()?.map { result ->
            SimilarHomeModel(
                propertyId = result.property_id ?: "",
                propertyStatus = result.getPropertyStatus(),
                propertyIndex = result.toPropertyIndex(),
                imgUrl = result.primary_photo?.href ?: "",
                detailUrl = result.getDetailUrl(),
                formattedAddress = result.formatAddress(),
                formattedListPrice = result.formatListPrice(),
                formattedBeds = result.formatBeds(),
                formattedBaths = result.formatBaths(),
                squareFeet = result.formatSquareFeet(),
                isForSale = result.isForSale(),
                listingId = null,
                listPrice = result.list_price,
                listPriceMin = result.list_price_min,
                listPriceMax = result.list_price_max,
                beds = result.description?.beds,
                bedMin = result.description?.beds_min,
                bedMax = result.description?.beds_max,
                baths = result.description?.baths,
                bathMin = result.description?.baths_min,
                bathMax = result.description?.baths_max,
                formattedSqft = result.formatSqft(),
                stateCode = result.location?.address?.state_code,
                source = result.source,
                type = result.description?.type
            )
        }?.toList() ?: emptyList()

        // The postalCode field holds the full caption, e.g. "Homes around 94105". It is "" when
        // the code is null or empty.
        val sanitizedPostalCode = if (!postalCode.isNullOrEmpty()) {
            "Homes around $postalCode"
        } else {
            ""
        }

        // The card is shown only when the flag is set and at least one home was mapped. The title
        // is fixed.
        return SimilarHomesCardModel(
            shouldShow = shouldShowSimilarHomes && similarHomes.isNotEmpty(),
            title = "Similar Homes For Sale",
            postalCode = sanitizedPostalCode,
            homes = similarHomes
        )
    }
}
