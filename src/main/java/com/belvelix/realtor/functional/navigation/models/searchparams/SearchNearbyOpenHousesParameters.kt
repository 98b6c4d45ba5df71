/*
 * Carries an optional DomZipSearchParameter as search navigation parameters, and it defaults to
 * null when none is passed.
 */
package com.belvelix.realtor.functional.navigation.models.searchparams

data class SearchNearbyOpenHousesParameters(
    val domZipSearchParameter: DomZipSearchParameter? = null
) : SearchNavigationParameters
