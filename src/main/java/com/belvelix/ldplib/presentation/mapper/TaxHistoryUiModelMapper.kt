package com.belvelix.ldplib.presentation.mapper

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import com.belvelix.ldplib.presentation.model.TaxHistoryUiModel
import kotlin.math.abs

/**
 * Mapper for converting TaxHistoryDataModel to TaxHistoryUiModel (presentation layer).
 * Handles year-over-year calculations, sorting, and conditional rendering logic.
 */
object TaxHistoryUiModelMapper {
    /**
     * Converts a list of TaxHistoryDataModel to list of TaxHistoryUiModel.
     */
    fun toUiModels(taxHistoryList: List<TaxHistoryDataModel>): List<TaxHistoryUiModel> {
        // Newest first, so index + 1 is the next older entry. With a gap in years, the diff is
        // taken against that entry, not the year before. Entries with the same year keep their
        // input order.
        val sortedList = taxHistoryList.sortedByDescending { it.year }

        return sortedList.mapIndexed { index, taxHistory ->
            val previousYear = sortedList.getOrNull(index + 1)
            val taxDiff =
                if (previousYear != null) {
                    // Example: 5000 this year and 4600 the year before gives +400, shown as "(+"
                    // followed by the formatted 400 and ")".
                    taxHistory.tax - previousYear.tax
                } else {
                    0L
                }
            taxHistory.toUiModel(taxDiff = taxDiff)
        }
    }

    /**
     * Internal helper to convert single TaxHistoryDataModel to TaxHistoryUiModel.
     */
    private fun TaxHistoryDataModel.toUiModel(taxDiff: Long): TaxHistoryUiModel {
        // The popup is built only when both the building and land assessments are non-null and non-zero.
        val shouldShowPopup = hasPopupDetails(this)

        return TaxHistoryUiModel(
            year = year,
            formattedTaxPaid = formatTax(tax),
            formattedTaxChange = formatTaxDifference(taxDiff),
            formattedTotalAssessment = formatTotalAssessment(assessment.total),
            assessmentPopupUiModel = if (shouldShowPopup) TaxHistoryPopupUiModelMapper.toUiModel(this) else null,
        )
    }

    /**
     * Checks if a data model has sufficient data to show a popup.
     * Both assessment values must be present and non-zero.
     */
    private fun hasPopupDetails(model: TaxHistoryDataModel): Boolean =
        model.assessment.building.let { it != null && it != 0L } &&
            model.assessment.land.let { it != null && it != 0L }

    /**
     * Formats a tax amount for display.
     * Returns "—" for zero or negative values.
     */
    private fun formatTax(tax: Long): String =
        if (tax > 0) {
            ListingFormatters.formatPrice(tax)
        } else {
            "—"
        }

    /**
     * Formats year-over-year tax difference for display.
     * Returns prefixed string with +/- sign, or null when there is no difference.
     */
    private fun formatTaxDifference(taxDiff: Long): String? =
        when {
            taxDiff > 0 -> "(+${ListingFormatters.formatPrice(taxDiff)})"
            // abs removes the minus sign so only the "-" prefix shows it.
            taxDiff < 0 -> "(-${ListingFormatters.formatPrice(abs(taxDiff))})"
            else -> null
        }

    /**
     * Formats total assessment amount for display.
     * Returns "—" for zero, negative or null values.
     */
    private fun formatTotalAssessment(totalAssessment: Long?): String =
        if (totalAssessment != null && totalAssessment > 0) {
            ListingFormatters.formatPrice(totalAssessment)
        } else {
            "—"
        }
}
