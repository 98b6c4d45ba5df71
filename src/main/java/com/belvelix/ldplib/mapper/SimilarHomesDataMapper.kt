/*
 * Converts a similar-homes query result into the card model for that section, with one
 * SimilarHomeModel per non-null result. Extension functions on each result format the address,
 * price, beds, baths and area. This mapper only wires fields, fills defaults and decides the
 * card's subtitle and visibility.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.SimilarHomeModel
import com.belvelix.ldplib.domain.model.SimilarHomesCardModel
import com.belvelix.ldplib.extensions.formatAddress
import com.belvelix.ldplib.extensions.formatBaths
import com.belvelix.ldplib.extensions.formatBeds
import com.belvelix.ldplib.extensions.formatListPrice
import com.belvelix.ldplib.extensions.formatSqft
import com.belvelix.ldplib.extensions.formatSquareFeet
import com.belvelix.ldplib.extensions.detailUrl
import com.belvelix.ldplib.extensions.propertyStatus
import com.belvelix.ldplib.extensions.isForSale
import com.belvelix.ldplib.extensions.toPropertyIndex
import com.belvelix.realtor.queries.GetSimilarHomesQuery

/**
 * Mapper class that transforms Related_homes from API into SimilarHomesCardModel
 */
object SimilarHomesDataMapper {
    
    fun mapSimilarHomes(
        relatedHomes: GetSimilarHomesQuery.Related_homes,
        postalCode: String?,
        shouldShowSimilarHomes: Boolean
    ): SimilarHomesCardModel {
        // Null results are skipped, and a null results list gives an empty list; a missing
        // property id or photo href becomes an empty string, post-connection eligibility is always
        // false, and there is no co-buyer property.
        val similarHomes = relatedHomes.results?.filterNotNull()?.map { result ->
            SimilarHomeModel(
                propertyId = result.property_id ?: "",
                propertyStatus = result.propertyStatus,
                propertyIndex = result.toPropertyIndex,
                photoUrl = result.primary_photo?.href ?: "",
                webDetailsUri = result.detailUrl,
                address = result.formatAddress(),
                price = result.formatListPrice(),
                bedroomCount = result.formatBeds(),
                bathroomCount = result.formatBaths(),
                squareFoot = result.formatSquareFeet(),
                isPostConnectionExperienceEligible = false,
                cobuyerProperty = null,
                listPrice = result.list_price,
                listPriceMin = result.list_price_min,
                listPriceMax = result.list_price_max,
                beds = result.description?.beds,
                bedsMin = result.description?.beds_min,
                bedsMax = result.description?.beds_max,
                baths = result.description?.baths,
                bathsMin = result.description?.baths_min,
                bathsMax = result.description?.baths_max,
                sqft = result.formatSqft(),
                stateCode = result.location?.address?.state_code,
                source = result.source,
                propertyType = result.description?.type
            )
        }?.toList() ?: emptyList()

        // For example, postal code 94105 gives "Homes around 94105"; a null or empty code gives an
        // empty subtitle.
        val sanitizedPostalCode = if (!postalCode.isNullOrEmpty()) {
            "Homes around $postalCode"
        } else {
            ""
        }

        // The card shows only when the caller allows it and at least one home survived mapping;
        // the title text is fixed.
        return SimilarHomesCardModel(
            applicable = shouldShowSimilarHomes && similarHomes.isNotEmpty(),
            titleText = "Similar Homes For Sale",
            subTitleText = sanitizedPostalCode,
            similarHomes = similarHomes
        )
    }
}
