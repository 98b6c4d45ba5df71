package com.belvelix.realtor.functional.navigation.models.searchparams

/**
 * Wraps an optional DomZipSearchParameter, which is null when the class is constructed without
 * arguments.
 */
data class ReducedListingsSearchParameters(
    val data: DomZipSearchParameter? = null
) : SearchNavigationParameters
