/*
 * Converts a property history card model into a UI model with an optional price summary and lists
 * of price, tax and permit history. toUiModel shows the summary and the price list only when the
 * model has enough history entries, and the tax list only when it has tax data; permits are always
 * mapped. buildSummary sorts the filtered history by date and compares the latest entry with the
 * last earlier sale. A trend color and formatPriceChange then turn that difference into display
 * text.
 */
package com.belvelix.ldplib.presentation.mapper

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardModel
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.ldplib.presentation.model.PropertyHistoryCardUiModel
import com.belvelix.ldplib.presentation.model.PropertyHistorySummaryUIModel
import com.belvelix.ldplib.utils.PropertyHistoryUtil
import com.belvelix.realtor.common.ui.components.theme.green700
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.red700

object PropertyHistoryCardUiModelMapper {

    /**
     * Main entry point for converting PropertyHistoryCardModel to UiModel
     */
    fun toUiModel(
        model: PropertyHistoryCardModel,
        context: Context,
    ): PropertyHistoryCardUiModel {
        // The same check gates both the summary and the price list, so they appear or vanish
        // together.
        val shouldShowFullData = model.hasEnoughHistoryEntries(2)

        val summary = if (shouldShowFullData) buildSummary(model, context) else null
        val priceHistoryItems =
            if (shouldShowFullData)
                PriceHistoryUiModelMapper.map(model.propertyHistory)
            else emptyList()
        val taxItems =
            if (model.hasTaxData())
                TaxHistoryUiModelMapper.toUiModels(model.taxHistory)
            else emptyList()

        // Permits are mapped one UI item per entry even when history is too short; an empty list
        // gives an empty list.
        val permitItems = model.permitHistory.map { PermitHistoryUiModelMapper.map(it) }

        return PropertyHistoryCardUiModel(
            summary = summary,
            priceHistoryItems = priceHistoryItems,
            taxHistoryItems = taxItems,
            permitHistoryItems = permitItems,
        )
    }

    /**
     * Builds the summary data for property history.
     */

    private fun buildSummary(
        model: PropertyHistoryCardModel,
        context: Context,
    ): PropertyHistorySummaryUIModel? {
        if (model.propertyHistory.isEmpty()) return null

        // Sorting ascending by date puts the most recent event last; a null or empty filter result
        // yields no summary.
        val filteredHistories =
            PropertyHistoryUtil.filterHistories(model.propertyHistory)?.sortedWith(
                compareBy { it.date },
            )

        return filteredHistories?.takeIf { it.isNotEmpty() }?.let { list ->
            val latest = list.last() // most recent event
            // On a one-entry list the baseline is the latest entry itself, so the change is 0 and
            // the heading reads unchanged.
            val sold = findLastSoldHistory(list)

            // A change from a baseline price of 0 has no meaningful percentage, so no summary is
            // shown.
            if (sold.price == 0 && latest.price != 0) return@let null

            val priceChange = latest.price - sold.price
            // Example: sold 300000, latest 330000 gives 30000 / 300000 = 0.1, shown as 10.
            val changePercent = priceChange.toFloat() / sold.price
            // Adds 1900 to the date's year field, so a value of 124 yields 2024.
            val year: Int = sold.date.year + 1900

            // A zero change picks the unchanged heading; both strings receive the year of the
            // baseline entry.
            val summaryHeading =
                context.getString(
                    if (priceChange == 0) {
                        R.string.property_history_unchanged_since
                    } else {
                        R.string.property_history_changed_since
                    },
                    year.toString(),
                )

            PropertyHistorySummaryUIModel(
                priceChange = formatPriceChange(context, priceChange, changePercent),
                trendColor =
                    when {
                        priceChange > 0 -> green700
                        priceChange < 0 -> red700
                        else -> grey700
                    },
                heading = summaryHeading,
            )
        }
    }

    /**
     * Searches all entries except the latest for the last one whose event name is Sold in any
     * letter case. For example, [Listed, Sold, Sold, Listed] picks the second Sold, and with no
     * sale the oldest entry becomes the baseline.
     */
    private fun findLastSoldHistory(filteredHistories: List<PropertyHistory>): PropertyHistory =
        filteredHistories
            .subList(0, filteredHistories.lastIndex) // exclude the latest entry
            .lastOrNull {
                it.eventName.equals(
                    "Sold",
                    ignoreCase = true,
                )
            } ?: filteredHistories.first() // last sold, else the oldest entry

    /**
     * Formats the price change text for display.
     */
    private fun formatPriceChange(
        context: Context,
        priceChange: Int,
        changePercentage: Float,
    ): String? {
        // The zero-change check also covers the 0 over 0 case, where changePercent is NaN and so
        // is never formatted.
        if (priceChange == 0) return null // no formatting for 0 change

        val formatedPrice = ListingFormatters.formatListingPrice(context, priceChange)
        // The percent is truncated toward zero, so 0.127 becomes 12 and -0.057 becomes -5; both
        // price and percent keep their sign.
        return if (priceChange > 0) {
            context.getString(
                R.string.property_history_price_increase,
                formatedPrice,
                (changePercentage * 100).toInt(),
            )
        } else {
            context.getString(
                R.string.property_history_price_decrease,
                formatedPrice,
                (changePercentage * 100).toInt(),
            )
        }
    }
}
