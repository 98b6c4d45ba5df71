/*
 * Describes one tax history row as preformatted strings; the tax change and the assessment popup
 * may be null.
 */
package com.belvelix.ldplib.presentation.model

data class TaxHistoryUiModel(
    val year: String,
    val formattedTaxPaid: String,
    val formattedTaxChange: String?,
    val formattedTotalAssessment: String,
    val assessmentPopupUiModel: TaxHistoryPopupUiModel?,
)
