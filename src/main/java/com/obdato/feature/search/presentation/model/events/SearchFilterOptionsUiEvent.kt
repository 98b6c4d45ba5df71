/*
 * Events that each report a change to one lower or upper bound of a search filter, with one class
 * per bound.
 */
package com.obdato.feature.search.presentation.model.events

/**
 * Bathrooms use Float, so fractional counts fit, and bedrooms use Int; home age, home size and lot
 * size arrive as String and are not parsed here.
 */
sealed class SearchFilterOptionsUiEvent {
    data class OnMaxBathroomsChanged(val maxBathrooms: Float?): SearchFilterOptionsUiEvent()
    data class OnMinBathroomsChanged(val minBathrooms: Float?): SearchFilterOptionsUiEvent()
    data class OnMaxBedroomsChanged(val maxBedrooms: Int?): SearchFilterOptionsUiEvent()
    data class OnMinBedroomsChanged(val minBedrooms: Int?): SearchFilterOptionsUiEvent()
    data class OnMaxHomeAgeChanged(val maxHomeAge: String?): SearchFilterOptionsUiEvent()
    data class OnMinHomeAgeChanged(val minHomeAge: String?): SearchFilterOptionsUiEvent()
    data class OnMaxHomeSizeChanged(val maxHomeSize: String?): SearchFilterOptionsUiEvent()
    data class OnMinHomeSizeChanged(val minHomeSize: String?): SearchFilterOptionsUiEvent()
    data class OnMaxLotSizeChanged(val maxLotSize: String?): SearchFilterOptionsUiEvent()
    data class OnMinLotSizeChanged(val minLotSize: String?): SearchFilterOptionsUiEvent()
}
