/*
 * Flattens the noise and flood data of a listing's local section into a SurroundingsCardModel. A
 * missing section leaves the two scores null and every other field an empty string.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.SurroundingsCardModel
import com.belvelix.realtor.queries.GetListingDetailQuery

object HomeSurroundingsCardDataMapper {
    fun mapSurroundingsCard(getListingDetailQueryHome: GetListingDetailQuery.Home): SurroundingsCardModel {
        // The noise score is the text of the first category whose type is exactly "score". A null
        // type never matches, and the result is null when nothing matches.
        val noiseScore = getListingDetailQueryHome.local?.noise?.noise_categories
            ?.firstOrNull { it?.type.equals("score") }
            ?.text

        // The flood risk score stays nullable. The string fields below fall back to "" when any
        // link in their chain is null.
        val floodRiskScore = getListingDetailQueryHome.local?.flood?.flood_factor_score
        val femaZone = getListingDetailQueryHome.local?.flood?.fema_zone?.firstOrNull() ?: ""
        val floodTrend = getListingDetailQueryHome.local?.flood?.flood_trend_paragraph ?: ""
        val firstStreetUrl = getListingDetailQueryHome.local?.flood?.firststreet_url ?: ""
        val firstStreetId = getListingDetailQueryHome.local?.flood?.fsid ?: ""
        val insuranceText = getListingDetailQueryHome.local?.flood?.flood_insurance_text ?: ""
        val providerUrl = getListingDetailQueryHome.local?.flood?.insurance_rates?.firstOrNull()?.provider_url ?: ""

        return SurroundingsCardModel(
            floodRiskScore,
            femaZone,
            floodTrend,
            firstStreetUrl,
            firstStreetId,
            insuranceText,
            providerUrl,
            noiseScore
        )
    }
}
