package com.obdato.feature.properties_collection.domain.mapper

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.belvelix.realtor.common.ui.components.theme.border_secondary
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.yellow600
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.obdato.functional.search_business.R
import com.obdato.functional.search_business.data.model.SearchPropertyDescriptionData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import com.obdato.functional.search_business.data.model.SearchResultData
import com.obdato.functional.search_business.data.model.suppressesLeadForm
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.extensions.formatCompact
import com.obdato.functional.search_business.extensions.toHighResImageUrl
import com.obdato.functional.search_business.utils.BadgeUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/**
 * Maps SearchResultData to PropertyCardModel.
 *
 * @param context Android context for accessing string resources
 * @param badgeUtils Builds the badges shown on the card
 */
class SearchResultToCardMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val badgeUtils: BadgeUtils,
) {
    /**
     * Build description with bold numeric portions.
     *
     * The beds, baths and sqft numbers are bold; sqft uses thousands separators ("1,234").
     *
     * Example bold output: {1} bed  {2} bath  {1,234} sqft
     *
     * @param description The SearchPropertyDescriptionData containing beds, baths, sqft
     * @return AnnotatedString with bold spans on the numeric values
     */
    private fun buildDescription(description: SearchPropertyDescriptionData?): AnnotatedString =
        buildAnnotatedString {
            // A null description yields an empty AnnotatedString, not null.
            if (description == null) return@buildAnnotatedString

            description.beds?.let { beds ->
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$beds")
                }
                append(" bed  ")
            }

            description.baths?.let { baths ->
                // Remove trailing zero: 2.0 -> "2", 2.5 -> "2.5"
                val formattedBaths =
                    if (baths == baths.toLong().toDouble()) {
                        baths.toInt().toString()
                    } else {
                        baths.toString()
                    }
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(formattedBaths)
                }
                append(" bath  ")
            }

            description.sqft?.let { sqft ->
                val sqftValue = sqft.toInt()
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(String.format(Locale.US, "%,d", sqftValue))
                }
                append(" sqft")
            }
        }

    /**
     * Format the full address.
     *
     * Joins non-empty components with ", " separator.
     * Produces: "street, city, state postalCode"
     *
     * @param line Street address line
     * @param city City name
     * @param stateCode State code (e.g., "CA")
     * @param postalCode ZIP code
     * @return Formatted full address or empty string if no components available
     */
    private fun formatFullAddress(
        line: String?,
        city: String?,
        stateCode: String?,
        postalCode: String?,
    ): String {
        val parts = mutableListOf<String>()

        if (!line.isNullOrEmpty()) {
            parts.add(line)
        }
        if (!city.isNullOrEmpty()) {
            parts.add(city)
        }

        // State and ZIP form one space-joined segment. Line "1 Main St", no city, "CA" and "94102"
        // give "1 Main St, CA 94102", and with every part missing the result is empty.
        val stateAndZip =
            listOfNotNull(
                stateCode?.takeIf { it.isNotEmpty() },
                postalCode?.takeIf { it.isNotEmpty() },
            )

        val stateZipString = stateAndZip.joinToString(" ")
        if (stateZipString.isNotEmpty()) {
            parts.add(stateZipString)
        }

        return parts.joinToString(", ")
    }

    /**
     * Format price value.
     *
     * Produces "$X" with comma thousands separators and no decimals (e.g., "$2,495,000"),
     * or an empty string when the price is missing or not positive.
     */
    private fun formatPrice(price: Double?): String {
        if (price != null && price > 0) {
            // toLong drops the cents rather than rounding, so 2495000.99 gives "$2,495,000".
            // Locale.US fixes the comma separator, and zero, negative and null prices all give an
            // empty string.
            return String.format(Locale.US, "$%,d", price.toLong())
        }
        return ""
    }

    /**
     * Format city, state, and ZIP code.
     *
     * "San Francisco, CA 94102"
     *
     * @param city City name
     * @param stateCode State code
     * @param postalCode ZIP code
     * @return Formatted location string
     */
    private fun formatCityStateZip(
        city: String?,
        stateCode: String?,
        postalCode: String?,
    ): String {
        val cityStr = if (!city.isNullOrEmpty()) "$city, " else ""
        val stateStr = if (!stateCode.isNullOrEmpty()) "$stateCode " else ""
        val zipStr = if (!postalCode.isNullOrEmpty()) postalCode else ""
        // trim removes the space left after the state when the ZIP is missing, so "CA " becomes
        // "CA".
        return "$cityStr$stateStr$zipStr".trim().removeSuffix(",")
    }

    // ========================================================================
    // Lead Flag Helpers
    // ========================================================================

    /**
     * Checks if the search result's listing flags suppress the lead form,
     * which switches the CTA text.
     */
    private fun hasPropertyFlags(result: SearchResultData): Boolean = result.flags?.suppressesLeadForm() == true

    // ========================================================================
    // Active Status Filter
    // ========================================================================

    /**
     * Returns true if the search result has an active property status,
     * i.e. a status that is present and not sold, off market or other.
     */
    private fun isActiveStatus(result: SearchResultData): Boolean =
        when (result.propertyStatus) {
            SearchPropertyStatusData.SOLD,
            SearchPropertyStatusData.OFF_MARKET,
            SearchPropertyStatusData.OTHER,
            null,
            -> false

            else -> true
        }

    // ========================================================================
    // formattedAddress Helper
    // ========================================================================

    /**
     * Returns the comma-separated "street, city, stateCode postalCode" string.
     */
    private fun formatAddress(result: SearchResultData): String {
        val location = result.propertyLocation
        val address = location?.address
        return formatFullAddress(address?.line, address?.city, address?.stateCode, address?.postalCode)
    }

    // ========================================================================
    // CTA State Helper
    // ========================================================================

    /**
     * Builds CTA state based on property visibility and flags.
     */
    private fun buildCtaState(result: SearchResultData): CtaState {
        val showButton = isCtaVisible(result)
        val hasFlags = hasPropertyFlags(result)

        val buttonText =
            when {
                // A hidden CTA gets empty text even when flags are set, but isSuppressed still
                // reports the flags, so hideLeadForm can be true while showCta is false.
                !showButton -> ""
                hasFlags -> context.getString(R.string.cta_lead_form_suppressed)
                else -> context.getString(R.string.cta_lead_form)
            }

        return CtaState(
            showButton = showButton,
            buttonText = buttonText,
            isSuppressed = hasFlags,
        )
    }

    // ========================================================================
    // Tags Helper
    // ========================================================================

    /**
     * Builds tags list from photo URLs, falling back to the primary photo
     * when no photo URL is usable.
     */
    private fun buildTags(result: SearchResultData): List<String> {
        val photos = result.photos
        if (photos != null) {
            // Null entries and URLs that convert to null are dropped. Only when none remain does
            // the primary photo become the single entry, and with neither the list is empty.
            val photoUrls = photos.mapNotNull { it?.toHighResImageUrl() }
            if (photoUrls.isNotEmpty()) return photoUrls
        }

        val thumbnailUrl = result.primaryPhotoUrl
        return thumbnailUrl?.toHighResImageUrl()?.let { listOf(it) } ?: emptyList()
    }

    // ========================================================================
    // Status Badge Helper
    // ========================================================================

    /**
     * Builds status badge text and color.
     */
    private fun buildStatusBadge(result: SearchResultData): Pair<String, Color>? {
        val yellowBg = yellow600
        val greenBg = green600
        val redBg = red600
        val dividerBg = border_secondary

        // Check flags first (highest priority)
        val flags = result.flags
        // Flags take precedence over propertyStatus and are checked in this order, with the first
        // true one deciding. A sold listing flagged pending shows "Pending", and one flagged both
        // foreclosure and pending shows "Foreclosure".
        when {
            flags?.isForeclosure == true -> return "Foreclosure" to yellowBg
            flags?.isComingSoon == true -> return "Coming Soon" to yellowBg
            flags?.isPending == true -> return "Pending" to yellowBg
            flags?.isContingent == true -> return "Contingent" to yellowBg
        }

        // Fall back to propertyStatus
        return when (result.propertyStatus) {
            // A null status, or any status not listed here, yields no badge, and map then passes
            // null badge text and color.
            SearchPropertyStatusData.FOR_SALE -> "For Sale" to greenBg
            SearchPropertyStatusData.FOR_RENT -> "For Rent" to greenBg
            SearchPropertyStatusData.SOLD -> "Sold" to redBg
            SearchPropertyStatusData.OFF_MARKET,
            SearchPropertyStatusData.OTHER,
            -> "Off Market" to dividerBg

            SearchPropertyStatusData.READY_TO_BUILD -> "Ready to Build" to yellowBg
            SearchPropertyStatusData.NEW_COMMUNITY -> "New Community" to yellowBg
            else -> null
        }
    }

    // ========================================================================
    // Location Line Helper
    // ========================================================================

    /**
     * Builds location line.
     *
     * city + ", " + state + " " + zip.
     */
    private fun buildLocationLine(result: SearchResultData): String {
        val location = result.propertyLocation
        val address = location?.address
        return formatCityStateZip(address?.city, address?.stateCode, address?.postalCode)
    }

    // ========================================================================
    // Address Line Helper
    // ========================================================================

    /**
     * Builds address line (street only).
     */
    private fun getAddressLine(result: SearchResultData): String {
        val location = result.propertyLocation
        // A missing location, address or line gives an empty string.
        return location?.address?.line ?: ""
    }

    /** Builds the list of virtual tour URLs. */
    private fun buildPhotoUrls(result: SearchResultData): List<String> = result.virtualToursUrls?.filterIsInstance<String>() ?: emptyList()

    // CTA is visible when showContactAnAgent is not explicitly false and the status is not sold, off market or other.
    private fun isCtaVisible(result: SearchResultData): Boolean {
        // Only an explicit false hides the CTA; missing leadAttributes or a null flag keeps it.
        if (result.leadAttributes?.showContactAnAgent == false) return false

        // Unlike isActiveStatus, a null status leaves the CTA visible here, so a card can show the
        // CTA while isSavable is false.
        val status = result.propertyStatus
        return status != SearchPropertyStatusData.SOLD &&
            status != SearchPropertyStatusData.OFF_MARKET &&
            status != SearchPropertyStatusData.OTHER
    }

    /**
     * Maps a single SearchResultData to PropertyCardModel.
     *
     * @param result SearchResultData model
     * @param searchProperty Property used to build the badges
     * @return PropertyCardModel for ROUNDED_CORNER_IMAGE display style
     */
    fun map(
        result: SearchResultData,
        searchProperty: SearchProperty,
    ): PropertyCardModel {
        val statusBadgePair = buildStatusBadge(result)
        // The one style value drives both the card and the badge lookup.
        val style = PropertyCardStyle.ROUNDED_CORNER_IMAGE

        // Build CTA state based on property flags
        val ctaState = buildCtaState(result)

        // propertyStatus is the status enum's constant name, or null without a status. photos holds
        // photo URLs and virtualTours holds virtual tour URLs.
        return PropertyCardModel(
            propertyId = result.propertyId,
            propertyStatus = result.propertyStatus?.name,
            cardStyle = style,
            srpCtaButtonText = ctaState.buttonText, // CTA button text based on flags
            streetAddress = getAddressLine(result),
            stateAddress = buildLocationLine(result),
            completeAddress = formatAddress(result),
            photos = buildTags(result),
            virtualTours = buildPhotoUrls(result),
            price = formatPrice(result.listPrice),
            propertyStatusText = statusBadgePair?.first,
            propertyStatusIndicatorColor = statusBadgePair?.second,
            propertyDetailsText = buildDescription(result.propertyDescription),
            showSrpCtaButton = ctaState.showButton, // Controlled by buildCtaState logic
            badgeModels = // Badges from BadgeUtils
                badgeUtils.getBadges(
                    searchProperty = searchProperty,
                    propertyCardStyle = style,
                ),
            planId = result.mlsSource?.planId,
            specId = result.mlsSource?.specId,
            listingId = result.listingId,
            priceReducedDate = result.priceReducedDate,
            priceReducedAmount = result.priceReducedAmount?.formatCompact(),
            isPriceReduced = result.flags?.isPriceReduced,
            isSavable = isActiveStatus(result),
            isLeadFormSuppressed = ctaState.isSuppressed,
        )
    }
}
