/*
 * Maps a tax record's land and building assessments to display strings for the popup.
 */
package com.belvelix.ldplib.presentation.mapper

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import com.belvelix.ldplib.presentation.model.TaxHistoryPopupUiModel

object TaxHistoryPopupUiModelMapper {
    /**
     * Converts TaxHistoryDataModel to TaxHistoryPopupUiModel.
     * Formats assessment values for display.
     */
    fun toUiModel(model: TaxHistoryDataModel): TaxHistoryPopupUiModel {
        // Null and zero both show "--"; any other value, negative included, goes through
        // ListingFormatters.formatPrice, and the building value follows the same rule.
        val landValue =
            model.assessment
                .land
                .let { if (it == null || it == 0L) "--" else ListingFormatters.formatPrice(it) }
        val buildingValue =
            model.assessment
                .building
                .let { if (it == null || it == 0L) "--" else ListingFormatters.formatPrice(it) }

        return TaxHistoryPopupUiModel(
            formattedLandAssessment = landValue,
            formattedBuildingAssessment = buildingValue,
        )
    }
}
