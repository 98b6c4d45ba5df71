/*
 * Holds optional flood and noise values for the surroundings card; every field defaults to null,
 * so any subset can be supplied.
 */
package com.belvelix.ldplib.domain.model

data class SurroundingsCardModel(
    val floodFactor: Int? = null,
    val femaZone: String? = null,
    val floodFactorDescription: String? = null,
    val floodFactorReportUrl: String? = null,
    val fsId: String? = null,
    val floodInsuranceText: String? = null,
    val floodInsuranceQuotesLink: String? = null,
    val noiseCategoryScore: String? = null
)
