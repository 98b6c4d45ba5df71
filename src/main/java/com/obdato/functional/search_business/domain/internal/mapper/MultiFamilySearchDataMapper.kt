/*
 * Builds a UI section of multi-family home cards from search results. buildCardSection derives a
 * city/state label for the view-all text, then turns every result into a card through
 * toMultiFamilyCard. That function formats the image URL, a rental price, a beds/baths/sqft line
 * and the address. Each missing piece becomes an empty string, so hasAllFields can reject the card
 * afterwards. The click callbacks are passed through, and each card's onClick calls onCardClick
 * with that card's property id.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.quararo.multi_family_homes.presentation.model.MultiFamilyCardData
import com.quararo.multi_family_homes.presentation.model.MultiFamilyCardSectionData
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.obdato.component.multi_family_homes.R
import com.obdato.functional.search_business.data.model.SearchLocationAddressData
import com.obdato.functional.search_business.data.model.SearchResultData
import com.obdato.functional.search_business.data.model.SearchResultsData
import javax.inject.Inject

/**
 * Maps SearchResultsData to MultiFamilyCardSectionData.
 */
class MultiFamilySearchDataMapper @Inject constructor() {

    /**
     * Filters out search results with null/empty required fields and maps remaining ones.
     * Required fields: propertyId, address, priceRange, propertyDetails, and photoUrl
     */
    fun buildCardSection(
        searchResults: SearchResultsData,
        onViewAllClick: () -> Unit = {},
        onCardClick: (String) -> Unit = {},
        maxCardsToShow: Int = 10
    ): MultiFamilyCardSectionData {
        // Get city and state from the search address for the title
        val cityState = searchResults.results.firstNotNullOfOrNull { it.propertyLocation?.address }?.let { address ->
            listOfNotNull(address.city, address.stateCode).filter { it.isNotBlank() }.joinToString(", ")
        } ?: ""

        // cityState above comes from the first result that has any address, even if that result's
        // card is later filtered out. For example, city "Austin" and stateCode "TX" give "Austin,
        // TX", a blank city gives just "TX", and no address at all gives "".
        val title = UiText.DynamicText(
            resId = R.string.multiFamilyHomesStringFirst
        )

        // View All text uses search location's city/state
        val viewAllText = UiText.DynamicText(
            resId = R.string.multiFamilyHomesStringSecond,
            args = arrayOf(cityState)
        )

        // Filtering runs before take, so the cap counts only valid cards. For example, 15 results
        // with 4 invalid leave 11 valid cards, and 10 are shown. A maxCardsToShow of 0 gives no
        // cards, and a negative value makes take throw IllegalArgumentException.
        val cards = searchResults.results
            .map { result ->
                toMultiFamilyCard(result, onCardClick)
            }
            .filter { card ->
                // Filter out cards where any required field is empty
                hasAllFields(card)
            }
            .take(maxCardsToShow)

        // The section is returned even when cards is empty.
        return MultiFamilyCardSectionData(
            title = title,
            viewAllText = viewAllText,
            cards = cards,
            onViewAllClick = onViewAllClick
        )
    }

    /**
     * The image URL uses the first photo if it is non-empty, otherwise primaryPhotoUrl. That value
     * goes through makeMediumUrl, and a null result becomes "".
     */
    private fun toMultiFamilyCard(
        result: SearchResultData,
        onCardClick: (String) -> Unit
    ): MultiFamilyCardData {
        // Get first photo or fallback to primaryPhotoUrl
        val imageUrl =
            ListingImageInfo.makeMediumUrl(result.photos?.firstOrNull()?.takeIf { it.isNotEmpty() } ?: result.primaryPhotoUrl)
                .orEmpty()

        // The price is always formatted as a rental, with no estimate and no recent-sale handling.
        // Any "Call" in the formatted text is then replaced with "Contact for price".
        val priceRange = ListingViewUtil.formatPrice(
            propertyStatus = PropertyStatus.for_rent,
            listPriceString = result.listPrice.toString(),
            listPrice = result.listPrice?.toInt() ?: 0,
            listPriceMin = result.listPriceMin,
            listPriceMax = result.listPriceMax,
            lastSoldPrice = result.lastSoldPrice,
            estimate = 0,
            wasRecentlySold = false,
            isShortForm = true
        ).replace("Call", "Contact for price")

        // Build property details string using ListingViewUtil methods
        val bedroomsText = ListingViewUtil.formatNumberOfBeds(
            beds = result.propertyDescription?.beds,
            bedsMin = result.propertyDescription?.bedsMin,
            bedsMax = result.propertyDescription?.bedsMax,
            status = PropertyStatus.for_rent
        )

        val bathroomsText = ListingViewUtil.formatNumberOfBaths(
            fullBath = result.propertyDescription?.bathsFullCalc,
            halfBath = result.propertyDescription?.bathsPartialCalc,
            bathTotal = result.propertyDescription?.baths,
            bathsMin = result.propertyDescription?.bathsMin,
            bathsMax = result.propertyDescription?.bathsMax
        )

        val squareFeetText = ListingViewUtil.formatSquareFeet(
            buildingArea = result.propertyDescription?.sqft,
            areaMin = result.propertyDescription?.sqftMin,
            areaMax = result.propertyDescription?.sqftMax,
        )

        // Combine details with bullet separator
        val propertyDetails = buildString {
            // Beds and baths each append a trailing " · ", but sqft does not. The trim,
            // removeSuffix and trim steps drop a dangling separator. Example: beds "2", baths "1",
            // no sqft gives "2 bd · 1 ba · ", which becomes "2 bd · 1 ba". If all three are null
            // the result is "", and the card is dropped.
            if (bedroomsText != null) append("$bedroomsText bd · ")
            if (bathroomsText != null) append("$bathroomsText ba · ")
            if (squareFeetText != null) append("$squareFeetText sqft")
        }.trim().removeSuffix("·").trim()

        // Get address from propertyLocation
        val address = result.propertyLocation?.address?.let {
            // With no address, the empty string here makes hasAllFields drop the card.
            formatFullAddress(it)
        } ?: ""

        // A null id becomes "", which also excludes the card. The onClick lambda below captures
        // this same value.
        val propertyId = result.propertyId.orEmpty()

        return MultiFamilyCardData(
            propertyId = propertyId,
            imageUrl = imageUrl,
            priceRange = priceRange,
            propertyDetails = propertyDetails,
            address = address,
            onClick = {
                onCardClick(propertyId)
            }
        )
    }

    /**
     * Joins street and city/state/zip with a single space. Example: "12 Oak St" and "Austin, TX
     * 78701" give "12 Oak St Austin, TX 78701".
     */
    private fun formatFullAddress(address: SearchLocationAddressData): String {
        val streetAddress = formatStreetAddress(address)
        val cityStateZip = formatCityStateZip(address)

        return if (cityStateZip.isEmpty()) {
            streetAddress
        } else {
            "$streetAddress $cityStateZip"
        }
    }

    /**
     * A non-null line is returned as is, even when it is empty. Only a null line falls back to
     * joining the non-empty street parts with spaces.
     */
    private fun formatStreetAddress(address: SearchLocationAddressData): String {
        if (address.line != null) return address.line

        val parts = listOfNotNull(
            address.streetNumber,
            address.streetName,
            address.streetSuffix,
            address.unit
        ).filter { it.isNotEmpty() }

        return parts.joinToString(" ")
    }

    /**
     * Example: city "Austin", stateCode "TX" and postalCode "78701" give "Austin, TX 78701". Only
     * a postal code gives "78701", and nothing at all gives "", so formatFullAddress returns the
     * street alone.
     */
    private fun formatCityStateZip(address: SearchLocationAddressData): String {
        val city = address.city?.let { "$it, " } ?: ""
        val stateCode = address.stateCode?.let { "$it " } ?: ""
        val postalCode = address.postalCode ?: ""

        return "$city$stateCode$postalCode"
    }

    /**
     * Checks if all required fields are non-empty
     */
    private fun hasAllFields(card: MultiFamilyCardData): Boolean =
        card.imageUrl.isNotEmpty() &&
                card.priceRange.isNotEmpty() &&
                card.propertyDetails.isNotEmpty() &&
                card.address.isNotEmpty() &&
                card.propertyId.isNotEmpty()

    private companion object
}
