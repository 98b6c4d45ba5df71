package com.belvelix.ldplib.presentation.ui.card.propertyhistory.tax

import com.belvelix.ldplib.presentation.model.TaxHistoryPopupUiModel

/**
 * Represents a unit of data with associated testTag which can be placed in a grid cell.
 */
sealed class TaxHistoryCell {
    /**
     * A simple value displayed as text, with a test tag for identification.
     * @param year The value to display.
     * @param testTag The test tag for the year text.
     */
    data class Year(
        val year: String,
        val testTag: String
    ) : TaxHistoryCell()

    /**
     * An assessment value displayed as text, with a test tag for identification.
     * @param assessment The value to display.
     * @param testTag The test tag for the assessment text.
     * @param assessmentPopupUiModel The details shown in a popup, if any.
     */
    data class Assessment(
        val assessment: String,
        val testTag: String,
        val assessmentPopupUiModel: TaxHistoryPopupUiModel?,
    ) : TaxHistoryCell()

    /**
     * A paid tax value and its optional change, with a test tag for identification.
     * @param taxPaid The value to display.
     * @param taxChange The change of the tax, if any.
     * @param testTag The test tag for the tax paid text.
     */
    data class TaxPaid(
        val taxPaid: String,
        val taxChange: String?,
        val testTag: String
    ) : TaxHistoryCell()
}
