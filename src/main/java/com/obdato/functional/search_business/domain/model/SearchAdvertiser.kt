/*
 * Groups advertiser details; every field is nullable, so a null type is distinct from UNKNOWN.
 */
package com.obdato.functional.search_business.domain.model

data class SearchAdvertiser(
    val fulfillmentId: String?,
    val name: String?,
    val type: SearchAdvertiserType?,
    val officeName: String?,
    val builderName: String?,
)
