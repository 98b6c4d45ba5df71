/*
 * Groups five required URL strings that the veteran links point to.
 */
package com.belvelix.ldplib.domain.model

data class VeteranLinksModel (
    val costCalcUrl: String,
    val costCalcEditUrl: String,
    val cardUrl: String,
    val cardButtonUrl: String,
    val moreMenuUrl: String
)
