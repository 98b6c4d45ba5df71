package com.obdato.feature.search.domain.extension

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.SearchListCardModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.obdato.feature.search.presentation.util.AttributionTextUtil
import com.obdato.feature.search.presentation.util.BadgeUtils
import com.obdato.feature.search.presentation.util.PropertyDetailsCardUtils
import com.obdato.functional.search_business.domain.model.MlsSourceType
import com.obdato.functional.search_business.domain.model.SearchMlsSource
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.helpers.formattedStateCode
import com.obdato.functional.search_business.helpers.formattedStreetNum
import com.obdato.functional.search_business.helpers.formattedZipCode
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date

/**
 * Extension functions for SearchProperty and related domain models
 */

/**
 * Returns the builder name if this property is from a New Home source.
 *
 * @param mls The MLS source to check
 * @return The builder name if this is a New Home source, null otherwise
 */
fun getNewHomeBuilderName(mls: SearchMlsSource?): String? {
    // A non-null result is always a non-empty name, because isNewHomeSource has already checked
    // it.
    return if (isNewHomeSource(mls)) mls?.name else null
}

/**
 * Checks if the MLS source is a New Home source with valid data.
 *
 * @param mls The MLS source to validate
 * @return true if this is a valid New Home source, false otherwise
 */
fun isNewHomeSource(mls: SearchMlsSource?): Boolean {
    // All three must hold: NEW_HOME type, a disclaimer present and a non-empty name. A null source
    // is false.
    return mls?.type == MlsSourceType.NEW_HOME &&
            mls?.disclaimer != null &&
            !mls?.name.isNullOrEmpty()
}

/**
 * Checks if a property was sold within the last 6 months based on the last sold date.
 *
 * @param lastSoldDateStr The last sold date to check (java.util.Date)
 * @return true if sold within last 6 months, false otherwise
 */
fun isSoldWithinSixMonths(lastSoldDateStr: Date?): Boolean {
    if (lastSoldDateStr == null) return false

    // Both dates are taken as UTC calendar days, so the time of day and the device zone do not
    // shift the result.
    val soldDate = Instant.ofEpochMilli(lastSoldDateStr.time)
        .atZone(ZoneOffset.UTC)
        .toLocalDate()
    // plusMonths clamps to month end: a sale on the 31st counts until the last day of the sixth
    // month after it.
    val sixMonthsFromSold = soldDate.plusMonths(6)
    val currentDate = LocalDate.now(ZoneOffset.UTC)

    // Inclusive: a sale exactly six months before today still counts as recent.
    return sixMonthsFromSold >= currentDate
}

/**
 * Maps SearchPropertyStatus to the PropertyStatus enum
 */
fun SearchPropertyStatus.toPropertyStatus(): PropertyStatus {
    // Any status not listed maps to unknown rather than failing.
    return when (this) {
        SearchPropertyStatus.FOR_SALE -> PropertyStatus.for_sale
        SearchPropertyStatus.FOR_RENT -> PropertyStatus.for_rent
        SearchPropertyStatus.READY_TO_BUILD -> PropertyStatus.ready_to_build
        SearchPropertyStatus.SOLD -> PropertyStatus.recently_sold
        SearchPropertyStatus.OFF_MARKET -> PropertyStatus.off_market
        else -> PropertyStatus.unknown
    }
}

/**
 * Maps search results to list card UI models
 */
fun List<SearchProperty>.toSearchListCardModels(context: Context): List<SearchListCardModel> {
    // Built once for the whole list and shared by every card.
    val detailsUtils = PropertyDetailsCardUtils(context)
    val badgeUtils = BadgeUtils(context)
    val attributionUtils = AttributionTextUtil(context)

    return this.map { property ->
        val statusData = detailsUtils.buildStatusData(property)

        val title = property.title
        val attributionModel = attributionUtils.buildAttribution(property)

        // Missing id and address parts become empty strings, so the card never receives null for
        // them.
        val id = property.id ?: ""
        val streetNum = property.location?.address?.formattedStreetNum() ?: ""
        val stateCode = property.location?.address?.formattedStateCode() ?: ""
        val zipCode = property.location?.address?.formattedZipCode() ?: ""

        // A null list stays null, and null entries become null elements.
        val agentsId = property.agentIds?.map { it?.toFormattedString() }

        val soldPriceOrListPrice = property.getStatusPriceText()
        val propertyDetailsAnnotatedString = detailsUtils.buildDetailsText(property)

        val labelStatus = statusData?.status
        val labelStatusColor = statusData?.badgeColor
        val showSrpCtaButton = statusData?.showSrpCtaButton
        val badgeLink = property.badgeLinks
        val favorite = property.isFavorite
        val badges = badgeUtils.buildBadges(property)
        val agentDisclaimer: String? = property.mlsSource?.disclaimer
        val builderName = getNewHomeBuilderName(property.mlsSource)
        val photoUrl = property.photoUrl

        // Arguments are positional and must match the SearchListCardModel constructor order
        // exactly.
        SearchListCardModel(
            title,
            attributionModel,
            id,
            streetNum,
            stateCode,
            zipCode,
            agentsId,
            badgeLink,
            favorite,
            soldPriceOrListPrice,
            labelStatus,
            labelStatusColor,
            propertyDetailsAnnotatedString,
            showSrpCtaButton,
            badges,
            agentDisclaimer,
            builderName,
            photoUrl,
            null
        )
    }
}

/**
 * Extension functions for SearchProperty related to community results
 */

/**
 * Checks if a property has community results
 *
 * @return true if the property has community results, false otherwise
 */
fun SearchProperty.hasCommunityResults(): Boolean {
    // A null result or null list counts as no communities.
    return communityResult?.communities?.isNotEmpty() == true
}

/**
 * Extension function to get property details text from SearchProperty
 */
fun SearchProperty.getPropertyDetailsText(): String {
    val description = this.description
    return ListingViewUtil.formatPropertyDetails(
        description?.bedsMin,
        description?.bedsMax,
        description?.bathsMin,
        description?.bathsMax,
        description?.bathsConsolidated
    )
}

/**
 * Extension function to get bed/bath text from SearchProperty
 */
fun SearchProperty.getBedBathText(): String? {
    val description = this.description
    val beds = description?.beds
    val bedsMin = description?.bedsMin
    val bedsMax = description?.bedsMax

    val isRental = status == SearchPropertyStatus.FOR_RENT

    // Null only when beds and the bed range's bounds are all absent. If just one is present,
    // text is still produced.
    if (beds == null && bedsMin == null && bedsMax == null) {
        return null
    }

    val bedBathText = if (isRental) {
        ListingViewUtil.formatRentalBaths(bedFormat, bedsMin, bedsMax)
    } else {
        ListingViewUtil.formatBaths(
            bedFormat,
            bedsMin?.toDouble(),
            bedsMax?.toDouble()
        )
    }

    // When the formatter gives null, a rental with 0 beds shows Studio. Otherwise the bed count is
    // shown as text.
    return bedBathText
        ?: if (isRental && beds == 0) "Studio" else beds.toString()
}

/**
 * Extension function to get square feet text from SearchProperty
 */
fun SearchProperty.getSquareFeetText(): String {
    val description = this.description
    val sqft = description?.sqft
    val sqftMin = description?.sqftMin
    val sqftMax = description?.sqftMax

    return ListingViewUtil.formatSquareFeet(
        sqft,
        sqftMin,
        sqftMax
    )
}

/**
 * Extension function to get status price text from SearchProperty
 */
fun SearchProperty.getStatusPriceText(): String {
    // A null status is sent as unknown so the formatter always gets a value.
    val status = this.status?.toPropertyStatus() ?: PropertyStatus.unknown
    val price = this.price?.toInt()
    val soldPrice = this.soldPrice
    val soldTimeStr = soldTime
    val isForeclosure = this.isForeclosure
    // The rent price range is always sent as 0.
    val forRentPriceRange = 0
    val lastSoldDateStr = lastSoldDate

    return ListingViewUtil.formatStatusPrice(
        status,
        null,
        price,
        soldPrice,
        soldTimeStr,
        isForeclosure,
        forRentPriceRange,
        isSoldWithinSixMonths(lastSoldDateStr),
        false
    )
}

/**
 * Number formats used by the text helpers in this file
 */
private val wholeNumberFormat = NumberFormat.getInstance().apply {
    // Whole numbers only, grouped by the default locale: 12345 gives "12,345" in a US locale.
    minimumFractionDigits = 0
    maximumFractionDigits = 0
}

/**
 * At most one decimal: 2.5 gives "2.5" and 2.0 gives "2".
 */
private val bedFormat = NumberFormat.getInstance().apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 1
}

/**
 * Extension function to get formatted lot size from SearchProperty
 */
fun SearchProperty.getFormattedLotSize(): String? {
    // Only a positive lot size is shown. Null, zero or negative gives null.
    return description?.lotSqft?.let { lotSqFt ->
        if (lotSqFt > 0) {
            wholeNumberFormat.format(lotSqFt)
        } else null
    }
}

/**
 * Extension functions for flag-related states in SearchProperty
 */

/**
 * Checks if the primary flag is set for a property
 *
 * @return true if the primary flag is set, false otherwise
 */
fun SearchProperty.isPrimaryFlagSet(): Boolean {
    // Null flags count as not set. The same rule applies to the secondary flag and to photos
    // below.
    return flags?.primaryFlag == true
}

/**
 * Checks if the secondary flag is set for a property
 *
 * @return true if the secondary flag is set, false otherwise
 */
fun SearchProperty.isSecondaryFlagSet(): Boolean {
    return flags?.secondaryFlag == true
}

/**
 * Checks if a property has photos
 *
 * @return true if the property has photos, false otherwise
 */
fun SearchProperty.hasPhotos(): Boolean {
    return photos?.isNotEmpty() == true
}
