package com.obdato.functional.search_business.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.realtor.common.ui.components.theme.Border_secondary
import com.belvelix.realtor.common.ui.components.theme.ButtonPrimary
import com.belvelix.realtor.common.ui.components.theme.Green600
import com.belvelix.realtor.common.ui.components.theme.Red600
import com.belvelix.realtor.common.ui.components.theme.Yellow600
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.functional.property_business.saved_listings.domain.model.PropertyStatus
import com.obdato.functional.search_business.R
import com.obdato.functional.search_business.data.model.PropertyStatusData
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.extensions.bedBathSummaryText
import com.obdato.functional.search_business.extensions.beds
import com.obdato.functional.search_business.extensions.formattedLotSize
import com.obdato.functional.search_business.extensions.isWithinLastSixMonths
import com.obdato.functional.search_business.extensions.sqftRange
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Utility class for property details card display logic, formatting, and business rules.
 * Handles text formatting, status determination, and colors.
 */
internal class PropertyDetailsCardUtils @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        private const val SINGLE_SPACE = " "

        /**
         * One space before a label and two after it, so the next bold value stands apart.
         */
        private const val SPACE_SIZE_LEFT = " "
        private const val SPACE_SIZE_RIGHT = "  "
    }

    /**
     * Formats the bathroom label with proper spacing.
     * @param baths The number of bathrooms
     * @return Formatted bathroom label
     */
    private fun formatBathsLabel(baths: String): String =
        if (baths == "1") {
            "$SPACE_SIZE_LEFT${context.getString(R.string.bath)}$SPACE_SIZE_RIGHT"
        } else {
            "$SPACE_SIZE_LEFT${context.getString(R.string.baths)}$SPACE_SIZE_RIGHT"
        }

    /**
     * Formats the bedroom label with proper spacing.
     * @param beds The number of bedrooms
     * @return Formatted bedroom label
     */
    private fun formatBedsLabel(beds: String): String =
        when (beds) {
            "1" -> "$SPACE_SIZE_LEFT${context.getString(R.string.bed)}$SPACE_SIZE_RIGHT"
            "Studio" -> SINGLE_SPACE // No label for studios
            else -> "$SPACE_SIZE_LEFT${context.getString(R.string.beds)}$SPACE_SIZE_RIGHT"
        }

    /**
     * Whether the property can be contacted: not when contacting an agent is turned off,
     * nor when the property is sold or off the market.
     */
    private fun isContactable(property: SearchProperty): Boolean {
        // Case 1: Lead attributes disabled
        if (property.leadAttributes?.showContactAnAgent == false) {
            // Only an explicit false hides contact, even for active listings. Null lead attributes
            // or a null flag fall through to the status check.
            return false
        }

        // Case 2: Status decides
        return when (property.propertyStatus) {
            // A null status reaches else, so it counts as contactable.
            SearchPropertyStatus.SOLD,
            SearchPropertyStatus.OFF_MARKET,
            SearchPropertyStatus.JUST_TAKEN_OFF_MARKET,
            SearchPropertyStatus.NOT_FOR_SALE,
            -> false

            else -> true
        }
    }

    /**
     * Builds complete AnnotatedString for basic property details card.
     * Uses buildAnnotatedString to create properly formatted text with bold values and optional labels.
     * Uses string resources for proper localization.
     * @param property The search property containing details
     * @return AnnotatedString with formatted details
     */
    fun buildDetailsText(property: SearchProperty): AnnotatedString {
        val beds = property.beds
        val baths = property.bedBathSummaryText
        val sqft = property.sqftRange
        val lotSize = property.formattedLotSize
        // Missing description or lot size gives 0. toInt truncates, so 9999.9 becomes 9999 and
        // counts as a small lot.
        val lotSquareFeet = property.propertyDescription?.lotSqFt?.toInt() ?: 0

        return buildAnnotatedString {
            // Add beds if not empty
            if (!beds.isNullOrEmpty()) {
                pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                append(beds)
                pop()
                // The label goes after the bold value. It is singular only for exactly "1", and
                // "Studio" gets a single space with no label.
                val bedsLabel = formatBedsLabel(beds)
                append(bedsLabel)
            }

            // Add baths if not empty
            if (!baths.isNullOrEmpty()) {
                pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                append(baths)
                pop()
                val bathsLabel = formatBathsLabel(baths)
                append(bathsLabel)
            }

            // Add sqft if not empty
            if (!sqft.isNullOrEmpty()) {
                pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                append(sqft)
                pop()
                // The unit label is padded by one space on each side.
                append(" ${context.getString(R.string.sqft)} ")
            }

            // Add lot size if not empty
            if (!lotSize.isNullOrEmpty()) {
                // Lots under 10,000 sq ft show the formatted lot text with the lot label. Larger
                // lots show the number without a suffix, followed by the large-lot label. A
                // missing lot size counts as 0 and takes the first branch.
                if (lotSquareFeet < 10000) {
                    pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    append(lotSize)
                    pop()
                    append(" ${context.getString(R.string.lot_label)}")
                } else {
                    if (lotSquareFeet > 0) {
                        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        // No unit suffix here because the large-lot label that follows is appended
                        // instead.
                        val sizeBuilder = ListingFormatters.formatLotSquareFeetNoSuffix(lotSquareFeet)
                        append(sizeBuilder)
                        pop()
                        append(" ${context.getString(R.string.large_lot_label)}")
                    }
                }
            }
        }
    }

    /**
     * Determines the property status based on its status and flags.
     * Maps API status values to display status values.
     * Handles special cases for coming soon, foreclosure, pending, contingent, sold and off-market statuses.
     * @param property The search property
     * @return Property status for display
     */
    fun getPropertyStatus(property: SearchProperty): SearchPropertyStatus {
        // Default to the property's status
        var status = property.propertyStatus ?: SearchPropertyStatus.OTHER

        // Handle special cases
        when {
            // Branch order sets precedence: coming soon beats foreclosure, which beats pending and
            // contingent. The rental-pending test must come before the general pending test, or a
            // pending rental would show PENDING instead of APPLICATION_CLOSED.
            property.flags?.isComingSoon == true -> status = SearchPropertyStatus.COMING_SOON
            property.flags?.isForeclosure == true -> status = SearchPropertyStatus.FORECLOSURE
            status == SearchPropertyStatus.FOR_RENT && property.flags?.isPending == true -> status =
                SearchPropertyStatus.APPLICATION_CLOSED

            property.flags?.isPending == true -> status = SearchPropertyStatus.PENDING
            property.flags?.isContingent == true -> status = SearchPropertyStatus.CONTINGENT
            else -> {
                // Reached only when no flag applies. NOT_FOR_SALE shows as OFF_MARKET.
                // JUST_TAKEN_OFF_MARKET shows as SOLD. SOLD stays SOLD only if the sale date is
                // unknown or within the last six months, and older sales show as OFF_MARKET.
                when (status) {
                    SearchPropertyStatus.NOT_FOR_SALE -> status = SearchPropertyStatus.OFF_MARKET
                    SearchPropertyStatus.SOLD -> {
                        status =
                            if (property.lastSoldDate != null) {
                                if (property.lastSoldDate.isWithinLastSixMonths()) {
                                    SearchPropertyStatus.SOLD
                                } else {
                                    SearchPropertyStatus.OFF_MARKET
                                }
                            } else {
                                SearchPropertyStatus.SOLD
                            }
                    }

                    SearchPropertyStatus.JUST_TAKEN_OFF_MARKET -> {
                        status = SearchPropertyStatus.SOLD
                    }

                    else -> {}
                }
            }
        }
        // Because of the remapping above, NOT_FOR_SALE and JUST_TAKEN_OFF_MARKET are never
        // returned.
        return status
    }

    /**
     * Builds the status label with its background color and contact info.
     * @return Status data, or null when the status has no label
     */
    fun getStatusData(property: SearchProperty): PropertyStatusData? {
        // The contact text color is always ButtonPrimary. Every labelled branch overwrites the
        // transparent default background.
        val contactStatusTextColor = ButtonPrimary
        var statusBackgroundColor = Color.Transparent
        val isContactable = isContactable(property)
        val statusText =
            when (getPropertyStatus(property)) {
                SearchPropertyStatus.FOR_SALE -> {
                    statusBackgroundColor = Green600
                    context.getString(R.string.status_for_sale)
                }

                SearchPropertyStatus.FOR_RENT -> {
                    statusBackgroundColor = Green600
                    context.getString(R.string.status_for_rent)
                }

                SearchPropertyStatus.SOLD -> {
                    statusBackgroundColor = Red600
                    // With a null sale date, the text is just the sold word.
                    formatSoldDate(property.lastSoldDate)
                }

                SearchPropertyStatus.OFF_MARKET -> {
                    statusBackgroundColor = Border_secondary
                    context.getString(R.string.status_off_market)
                }

                SearchPropertyStatus.READY_TO_BUILD -> {
                    statusBackgroundColor = Yellow600
                    context.getString(R.string.status_ready_to_build)
                }

                // OTHER, which is also what a null status becomes, shows the off-market text in
                // the same color as OFF_MARKET.
                SearchPropertyStatus.OTHER -> {
                    statusBackgroundColor = Border_secondary
                    context.getString(R.string.status_off_market)
                }

                SearchPropertyStatus.NEW_COMMUNITY -> {
                    statusBackgroundColor = Yellow600
                    context.getString(R.string.status_new_community)
                }

                SearchPropertyStatus.FORECLOSURE -> {
                    statusBackgroundColor = Yellow600
                    context.getString(R.string.status_foreclosure)
                }

                SearchPropertyStatus.COMING_SOON -> {
                    statusBackgroundColor = Yellow600
                    context.getString(R.string.status_coming_soon)
                }

                SearchPropertyStatus.PENDING -> {
                    statusBackgroundColor = Yellow600
                    context.getString(R.string.status_pending)
                }

                SearchPropertyStatus.APPLICATION_CLOSED -> {
                    statusBackgroundColor = Yellow600
                    context.getString(R.string.status_application_closed)
                }

                SearchPropertyStatus.CONTINGENT -> {
                    statusBackgroundColor = Yellow600
                    context.getString(R.string.status_contingent)
                }

                else -> {
                    ""
                } // Return empty string for other status values
            }

        // If status text is empty, return null instead of PropertyStatusData
        val hasStatusText = statusText.isNotEmpty()
        // Statuses without a branch above give empty text, and the card then shows no status label
        // at all.
        if (!hasStatusText) {
            return null
        }
        return PropertyStatusData(
            status = statusText,
            badgeColor = statusBackgroundColor,
            textColor = contactStatusTextColor,
            showSrpCtaButton = isContactable,
        )
    }

    /**
     * Maps search property status to simple property status.
     * Returns FOR_SALE for for-sale, rental, ready-to-build, sold and off-market statuses,
     * OTHER otherwise.
     */
    fun mapToPropertyStatus(property: SearchProperty?): PropertyStatus =
        when (property?.propertyStatus) {
            // This reads the raw status, not getPropertyStatus, so flags are ignored. A null
            // property or null status yields OTHER.
            SearchPropertyStatus.FOR_SALE,
            SearchPropertyStatus.FOR_RENT,
            -> PropertyStatus.FOR_SALE

            SearchPropertyStatus.READY_TO_BUILD,
            SearchPropertyStatus.SOLD,
            SearchPropertyStatus.OFF_MARKET,
            SearchPropertyStatus.JUST_TAKEN_OFF_MARKET,
            SearchPropertyStatus.NOT_FOR_SALE,
            -> PropertyStatus.FOR_SALE

            else -> PropertyStatus.OTHER
        }

    /**
     * Formats sold date for display in card views.
     * Shows "Sold" followed by the formatted date.
     * @param soldDate The sold date
     * @return Formatted sold status string with date
     */
    fun formatSoldDate(soldDate: Date?): String {
        val soldWord = context.getString(R.string.status_sold)
        // Convert Date to formatted string when needed for display
        return try {
            // A new formatter is created per call because SimpleDateFormat is not thread-safe. It
            // gives a short month name, two-digit day and four-digit year in the device locale.
            val dateFormat =
                SimpleDateFormat(
                    "MMM dd, yyyy",
                    Locale.getDefault(),
                )
            val formattedDate = soldDate?.let { dateFormat.format(it) }
            if (formattedDate != null) "$soldWord $formattedDate" else soldWord
        } catch (e: ParseException) {
            RealtorLog.e(e)
            // Fallback: sold word followed by the raw date
            "$soldWord$soldDate"
        }
    }

    /**
     * Whether the property is an active listing (for sale, for rent or ready to build).
     */
    fun isActiveListing(property: SearchProperty): Boolean {
        // This uses the raw status, so a flag such as pending or coming soon does not change the
        // result.
        val status = property.propertyStatus
        return when (status) {
            SearchPropertyStatus.FOR_SALE,
            SearchPropertyStatus.FOR_RENT,
            SearchPropertyStatus.READY_TO_BUILD,
            -> true

            else -> false
        }
    }
}
