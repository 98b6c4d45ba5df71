/*
 * Turns the home node of the surroundings card query into the flat SurroundingsCardModel shown on
 * the card.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.SurroundingsCardModel
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery

object SurroundingsCardDataMapper {

    /**
     * List fields give their first entry: the first FEMA zone and the first insurance rate's
     * provider URL. The noise score is the text of the first category whose type is exactly
     * "score". The match is case-sensitive, and a null type never matches. For example, categories
     * of type "airport" then "score" yield the second one's text.
     */
    fun mapToModel(home: GetSurroundingsCardDataQuery.Home): SurroundingsCardModel {
        // floodFactor and noiseCategoryScore stay nullable; every other field falls back to an empty
        // string.
        return SurroundingsCardModel(
            floodFactor = home.local?.flood?.flood_factor_score,
            femaZone = home?.local?.flood?.fema_zone?.firstOrNull() ?: "",
            floodFactorDescription = home?.local?.flood?.flood_trend_paragraph ?: "",
            floodFactorReportUrl = home?.local?.flood?.firststreet_url ?: "",
            fsId = home?.local?.flood?.fsid ?: "",
            floodInsuranceText = home?.local?.flood?.flood_insurance_text ?: "",
            floodInsuranceQuotesLink = home?.local?.flood?.insurance_rates?.firstOrNull()?.provider_url ?: "",
            noiseCategoryScore = home?.local?.noise?.noise_categories?.firstOrNull { noiseCategory ->
                noiseCategory?.type.equals("score")
            }?.text,
        )
    }
}
