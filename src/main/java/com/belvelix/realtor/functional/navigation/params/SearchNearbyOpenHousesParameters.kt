/*
 * Search parameters with an optional city and state pair, null by default.
 */
package com.belvelix.realtor.functional.navigation.params

data class SearchNearbyOpenHousesParameters(
    val domZipSearchParameter: DomZipSearchParameter? = null
) : SearchNavigationParameters()
