/*
 * Its four nullable fields lack defaults, so each must be passed.
 */
package com.obdato.functional.search_business.domain.model

data class SearchLocationNeighborhood(
    val name: String?,
    val city: String?,
    val stateCode: String?,
    val level: String?
)
