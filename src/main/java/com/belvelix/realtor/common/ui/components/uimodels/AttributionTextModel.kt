/*
 * Sealed set of attribution text cases: the buy-and-sold and rent cases each wrap an
 * AttributionDataModel, and the default carries nothing.
 */
package com.belvelix.realtor.common.ui.components.uimodels

sealed interface AttributionTextModel {
    data class BuyAndSoldAttributionTextModel(val data: AttributionDataModel) : AttributionTextModel
    data class RentAttributionTextModel(val data: AttributionDataModel) : AttributionTextModel
    data object DefaultAttributionTextModel : AttributionTextModel
}
