/*
 * Turns one search result into a OneTapSimilarHomeModel for the one-tap similar-homes list.
 * Nullable fields become display strings through ListingViewUtil formatters, with empty strings as
 * the fallback. Status is always for_rent and property type always "apartment", whatever the input
 * holds. Raw price, bed and bath numbers are also copied through unformatted next to the formatted
 * strings.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.obdato.functional.search_business.data.model.SearchPropertyDescriptionData
import com.obdato.functional.search_business.data.model.SearchResultData

class SearchResultDataMapper {
    /**
     * desc may be null, in which case every desc?. field is null and the formatters receive
     * all-null inputs.
     */
    fun map(data: SearchResultData): OneTapSimilarHomeModel {
        val desc = data.propertyDescription
        return OneTapSimilarHomeModel(
            propertyId = data.propertyId ?: "",
            status = PropertyStatus.for_rent,
            propertyIndex = mapPropertyIndex(data),
            photoUrl = mapPhotoUrl(data),
            homeDetailUrl = data.webSiteUrl ?: "",
            address = mapAddress(data),
            price = mapPrice(data) ?: "",
            bedroomCount = mapBedroomCount(desc),
            bathroomCount = mapBathroomCount(desc),
            squareFoot = mapSquareFoot(desc),
            listPrice = data.listPrice,
            listPriceMin = data.listPriceMin,
            listPriceMax = data.listPriceMax,
            bedsCount = desc?.beds,
            bedsMin = desc?.bedsMin,
            bedsMax = desc?.bedsMax,
            bathCount = desc?.baths,
            bathsMin = desc?.bathsMin,
            bathsMax = desc?.bathsMax,
            propertyType = PROPERTY_TYPE_APARTMENT,
        )
    }

    /**
     * The plan and spec ids come from mlsSource and are null when it is absent.
     */
    private fun mapPropertyIndex(data: SearchResultData): PropertyIndex =
        PropertyIndex(
            propertyStatus = PropertyStatus.for_rent,
            propertyId = data.propertyId,
            listingId = data.listingId,
            hestiaPlanId = data.mlsSource?.planId,
            hestiaSpecId = data.mlsSource?.specId,
        )

    /**
     * The first photo is used only if it is non-empty; otherwise primaryPhotoUrl is used. A null
     * from makeMediumUrl becomes "".
     */
    private fun mapPhotoUrl(data: SearchResultData): String {
        val firstPhoto = data.photos?.firstOrNull()?.takeIf { it.isNotEmpty() }
        val rawUrl = firstPhoto ?: data.primaryPhotoUrl
        return ListingImageInfo.makeMediumUrl(rawUrl) ?: ""
    }

    /**
     * Null or blank parts are skipped. For example, line "12 Oak St", a null city and state "TX"
     * give "12 Oak St, TX". A missing location or address gives "".
     */
    private fun mapAddress(data: SearchResultData): String {
        val location = data.propertyLocation ?: return ""
        val addr = location.address ?: return ""
        return listOf(addr.line, addr.city, addr.stateCode)
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")
    }

    /**
     * The price goes in both as a string and as an Int, with a null price becoming 0 for the Int.
     * The two unnamed arguments, 0 and false, are positional.
     */
    private fun mapPrice(data: SearchResultData): String? =
        ListingViewUtil.formatPrice(
            propertyStatus = PropertyStatus.for_rent,
            listPriceString = data.listPrice.toString(),
            listPrice = data.listPrice?.toInt() ?: 0,
            listPriceMin = data.listPriceMin,
            listPriceMax = data.listPriceMax,
            lastSoldPrice = data.lastSoldPrice,
            0,
            false,
            isWhitespaceAdded = true,
        )

    /**
     * The suffix is added only to a non-null formatter result. For example, "2" becomes "2 bd" and
     * null becomes "".
     */
    private fun mapBedroomCount(desc: SearchPropertyDescriptionData?): String {
        val bedsString =
            ListingViewUtil.formatBedroomCount(
                beds = desc?.beds,
                bedsMin = desc?.bedsMin,
                bedsMax = desc?.bedsMax,
                propertyStatus = PropertyStatus.for_rent,
            )
        return if (bedsString != null) "$bedsString bd" else ""
    }

    /**
     * Same pattern as beds: for example, "1.5" becomes "1.5 ba" and null becomes "".
     */
    private fun mapBathroomCount(desc: SearchPropertyDescriptionData?): String {
        val bathsString =
            ListingViewUtil.formatBathroomCount(
                bathsFullCalc = desc?.bathsFullCalc,
                bathsPartialCalc = desc?.bathsPartialCalc,
                baths = desc?.baths,
                bathsMin = desc?.bathsMin,
                bathsMax = desc?.bathsMax,
            )
        return if (bathsString != null) "$bathsString ba" else ""
    }

    /**
     * A null from the formatter becomes "".
     */
    private fun mapSquareFoot(desc: SearchPropertyDescriptionData?): String =
        ListingViewUtil.formatSquareFeet(
            sqft = desc?.sqft,
            sqftMin = desc?.sqftMin,
            sqftMax = desc?.sqftMax,
        ) ?: ""

    private companion object {
        const val PROPERTY_TYPE_APARTMENT = "apartment"
    }
}
