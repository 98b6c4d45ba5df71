package com.obdato.component.realanswers.domain.model

/**
 * Optional property details for RealAssist payload.
 */
data class PropertyDetailsInput(
    val beds: Int? = null,
    val bathsConsolidated: String? = null,
    val sqft: Int? = null,
    val lotSqft: Int? = null,
    val type: String? = null,
    val yearBuilt: Int? = null,
    val garage: Int? = null
)
