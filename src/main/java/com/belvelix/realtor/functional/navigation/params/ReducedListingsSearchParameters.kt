/*
 * Search parameters whose optional city and state pair defaults to null.
 */
package com.belvelix.realtor.functional.navigation.params

data class ReducedListingsSearchParameters(
    val data: DomZipSearchParameter? = null
) : SearchNavigationParameters()
