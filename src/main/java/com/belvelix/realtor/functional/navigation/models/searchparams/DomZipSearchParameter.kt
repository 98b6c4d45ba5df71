/*
 * Groups city, state and description strings so other search parameters can embed one optional
 * location value.
 */
package com.belvelix.realtor.functional.navigation.models.searchparams

data class DomZipSearchParameter(
    val city: String,
    val state: String,
    val searchDescription: String
)
