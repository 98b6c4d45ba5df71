/*
 * Carries a required neighborhood name, city, state code and description as search navigation
 * parameters, and data class equality compares all four.
 */
package com.belvelix.realtor.functional.navigation.models.searchparams

data class NeighborhoodSearchNavigationParameters(
    val neighborhoodName: String,
    val city: String,
    val stateCode: String,
    val searchDescription: String,
) : SearchNavigationParameters
