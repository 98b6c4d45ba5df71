/*
 * Holds optional ad details: a unit id, a placement and error text, each defaulting to null.
 */
package com.obdato.functional.search_business.domain.model.analytics

data class AdEventParams(
    val adUnitId: String? = null,
    val adPlacement: String? = null,
    val adErrorDescription: String? = null
)
