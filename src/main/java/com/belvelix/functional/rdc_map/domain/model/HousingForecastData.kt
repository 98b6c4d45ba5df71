/*
 * Forecast figures for one postal code; hasForecast is true when at least one figure is present.
 */
package com.belvelix.functional.rdc_map.domain.model

data class HousingForecastData(
    val postalCode: String,
    val forecastAmount: Double?,
    val forecastPercentage: Double?,
) {
    fun hasForecast(): Boolean = forecastAmount != null || forecastPercentage != null
}
