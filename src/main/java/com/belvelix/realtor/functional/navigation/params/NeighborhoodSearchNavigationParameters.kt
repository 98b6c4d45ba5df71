/*
 * Search parameters carrying only a neighborhood name, compared by that string.
 */
package com.belvelix.realtor.functional.navigation.params

data class NeighborhoodSearchNavigationParameters(val neighborhoodName: String) :
    SearchNavigationParameters()
