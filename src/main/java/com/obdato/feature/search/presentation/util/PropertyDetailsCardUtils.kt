package com.obdato.feature.search.presentation.util

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.belvelix.realtor.common.ui.components.theme.border_secondary
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.yellow600
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.extension.getBedBathText
import com.obdato.feature.search.domain.extension.getFormattedLotSize
import com.obdato.feature.search.domain.extension.getPropertyDetailsText
import com.obdato.feature.search.domain.extension.getSquareFeetText
import com.obdato.feature.search.domain.extension.isSoldWithinSixMonths
import com.obdato.feature.search.presentation.model.PropertyStatusData
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PropertyDetailsCardUtils(private val context: Context) {

    /**
     * Returns the appropriate bathroom label with spacing based on value.
     */
    private fun formatBathsLabel(baths: String): String {
        // Only the exact text "1" gets the singular form, so "1.0" is shown as plural. The two
        // trailing spaces separate this segment from the next.
        return when (baths) {
            "1" -> " ${context.getString(R.string.bath)}  "
            else -> " ${context.getString(R.string.baths)}  "
        }
    }

    /**
     * Returns the appropriate bedroom label with spacing based on value.
     */
    private fun formatBedsLabel(beds: String): String {
        // "Studio" gets a single space and no label, because the value text stands alone.
        return when (beds) {
            "1" -> " ${context.getString(R.string.bed)}  "
            "Studio" -> " "
            else -> " ${context.getString(R.string.beds)}  "
        }
    }

    /**
     * Builds an [AnnotatedString] with bold segments for beds, baths, sqft, and lot size.
     *
     * @param property The property containing beds, baths, sqft, and lot size data.
     */
    fun buildDetailsText(property: SearchProperty): AnnotatedString {
        val bedBathText = property.getBedBathText()
        val bathText = property.getPropertyDetailsText()
        val sqftText = property.getSquareFeetText()
        val lotSqftText = property.getFormattedLotSize()
        // Each segment is skipped when its text is null or empty. A shown segment is the value in
        // bold, then the label.
        return buildAnnotatedString {
            if (!bedBathText.isNullOrEmpty()) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(bedBathText)
                }
                append(formatBedsLabel(bedBathText))
            }
            if (!bathText.isNullOrEmpty()) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(bathText)
                }
                append(formatBathsLabel(bathText))
            }
            if (!sqftText.isNullOrEmpty()) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(sqftText)
                }
                append(" ${context.getString(R.string.sqft)}  ")
            }
            if (!lotSqftText.isNullOrEmpty()) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(lotSqftText)
                }
                // Only the last segment has no trailing spaces.
                append(" ${context.getString(R.string.sqft_lot)}")
            }
        }
    }

    /**
     * Resolves the effective [SearchPropertyStatus] for the given [property].
     *
     * Special-case statuses override the underlying listing status when the property has
     * flags that indicate a more specific phase, in this order:
     *
     * 1. Foreclosure
     * 2. Coming Soon
     * 3. Application Closed (only when the listing is FOR_RENT)
     * 4. Pending
     * 5. Contingent
     * 6. NOT_FOR_SALE → OFF_MARKET
     * 7. SOLD → OFF_MARKET unless [isSoldWithinSixMonths] holds for the sold date
     * 8. JustTakenOffMarket → SOLD
     *
     * When none of the special cases apply, returns [SearchProperty.status] or OTHER if missing.
     */
    fun resolveStatus(property: SearchProperty): SearchPropertyStatus {
        // A missing status is treated as OTHER. The flag checks below can still override it.
        val status = property.status ?: SearchPropertyStatus.OTHER

        // 1. Foreclosure
        if (property.flags?.isForeclosure == true) {
            // Flag-based statuses take precedence over the listing status, whatever that status
            // is.
            return SearchPropertyStatus.FORECLOSURE
        }

        // 2. Coming Soon
        if (property.flags?.isComingSoon == true) {
            return SearchPropertyStatus.COMING_SOON
        }

        // 3. Application Closed — only meaningful for rent listings
        if (SearchPropertyStatus.FOR_RENT == status &&
            property.flags?.isPending == true
        ) {
            // This check must stay before the Pending check, since both test isPending. Otherwise
            // a pending rental would show as Pending.
            return SearchPropertyStatus.APPLICATION_CLOSED
        }

        // 4. Pending
        if (property.flags?.isPending == true) {
            return SearchPropertyStatus.PENDING
        }

        // 5. Contingent
        if (property.flags?.isContingent == true) {
            return SearchPropertyStatus.CONTINGENT
        }

        // 6. Not for sale or stale-sold listings collapse to OFF_MARKET
        if (status == SearchPropertyStatus.NOT_FOR_SALE ||
            (status == SearchPropertyStatus.SOLD && !isSoldWithinSixMonths(property.soldDate))
        ) {
            return SearchPropertyStatus.OFF_MARKET
        }

        // 7. Just-taken-off-market is treated as SOLD
        if (status == SearchPropertyStatus.JUST_TAKEN_OFF_MARKET) {
            // The six-month rule above applies only to SOLD. JUST_TAKEN_OFF_MARKET becomes SOLD
            // regardless of the sold date.
            return SearchPropertyStatus.SOLD
        }

        return status
    }

    /**
     * Builds a [PropertyStatusData] from a [SearchProperty] by resolving the status
     * (via [resolveStatus]) and applying the appropriate display text, color, and
     * CTA-button flag.
     *
     * Returns `null` if the resolved status has no label.
     */
    fun buildStatusData(property: SearchProperty): PropertyStatusData? {
        // Every status uses the same text color. Only the background color changes.
        val color = buttonPrimary
        var labelBackgroundColor = Color.Unspecified
        val statusLabel: String
        val isStatusCtaVisible: Boolean

        // Each branch assigns statusLabel and isStatusCtaVisible exactly once, as the val
        // declarations require.
        when (resolveStatus(property)) {
            SearchPropertyStatus.READY_TO_BUILD -> {
                statusLabel = context.getString(R.string.status_ready_to_build)
                isStatusCtaVisible = true
                labelBackgroundColor = yellow600
            }

            SearchPropertyStatus.NEW_COMMUNITY -> {
                statusLabel = context.getString(R.string.status_new_community)
                isStatusCtaVisible = true
                labelBackgroundColor = yellow600
            }

            SearchPropertyStatus.FOR_SALE -> {
                statusLabel = context.getString(R.string.status_for_sale)
                isStatusCtaVisible = true
                labelBackgroundColor = green600
            }

            // The SOLD label is built from the sold date rather than read from a fixed string.
            SearchPropertyStatus.SOLD -> {
                statusLabel = formatSoldDate(property.soldDate)
                isStatusCtaVisible = false
                labelBackgroundColor = red600
            }

            // A missing status, resolved to OTHER, is displayed the same as off-market.
            SearchPropertyStatus.OFF_MARKET,
            SearchPropertyStatus.OTHER,
                -> {
                statusLabel = context.getString(R.string.status_off_market)
                isStatusCtaVisible = false
                labelBackgroundColor = border_secondary
            }

            SearchPropertyStatus.FOR_RENT -> {
                statusLabel = context.getString(R.string.status_for_rent)
                isStatusCtaVisible = true
                labelBackgroundColor = green600
            }

            SearchPropertyStatus.FORECLOSURE -> {
                statusLabel = context.getString(R.string.status_foreclosure)
                isStatusCtaVisible = true
                labelBackgroundColor = yellow600
            }

            SearchPropertyStatus.COMING_SOON -> {
                statusLabel = context.getString(R.string.status_coming_soon)
                isStatusCtaVisible = true
                labelBackgroundColor = yellow600
            }

            SearchPropertyStatus.PENDING -> {
                statusLabel = context.getString(R.string.status_pending)
                isStatusCtaVisible = true
                labelBackgroundColor = yellow600
            }

            SearchPropertyStatus.APPLICATION_CLOSED -> {
                statusLabel = context.getString(R.string.status_application_closed)
                isStatusCtaVisible = true
                labelBackgroundColor = yellow600
            }

            SearchPropertyStatus.CONTINGENT -> {
                statusLabel = context.getString(R.string.status_contingent)
                isStatusCtaVisible = true
                labelBackgroundColor = yellow600
            }

            else -> {
                // Any status without its own branch gets an empty label, so the method returns
                // null for it.
                statusLabel = ""
                isStatusCtaVisible = true
            }
        }
        // A string resource that resolves to empty text also returns null here.
        if (statusLabel.isEmpty()) {
            return null
        } else {
            return PropertyStatusData(
                statusLabel,
                labelBackgroundColor,
                color,
                isStatusCtaVisible
            )
        }
    }

    /**
     * Formats a sold [Date] into a localized label: the sold prefix followed by the date
     * in `MMM dd, yyyy` form.
     *
     * @param soldDate The property's sold date, or `null` if unknown.
     * @return Formatted sold-date string, or the raw string fallback on parse error.
     */
    fun formatSoldDate(soldDate: Date?): String {
        val prefix = context.getString(R.string.status_sold)

        return try {
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads. The default locale sets the month abbreviation, and dd pads the day
            // to two digits.
            val dateFormat = SimpleDateFormat(
                "MMM dd, yyyy",
                Locale.getDefault()
            )
            soldDate?.let { "$prefix ${dateFormat.format(it)}" } ?: prefix
        } catch (e: ParseException) {
            RealtorLog.e(e)
            prefix + soldDate
        }
    }

}
