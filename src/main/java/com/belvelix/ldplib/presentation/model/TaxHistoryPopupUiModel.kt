/*
 * Holds preformatted land and building assessment strings for a tax history popup.
 */
package com.belvelix.ldplib.presentation.model

data class TaxHistoryPopupUiModel(
    val formattedLandAssessment: String,
    val formattedBuildingAssessment: String,
)
