package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.SurroundingsCardModel
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery

object SurroundingsCardDataMapper {

    fun mapToModel(home: GetSurroundingsCardDataQuery.Home): SurroundingsCardModel {
        // ffscore and localNoiseScore stay nullable; every other field falls back to an empty
        // string.
        return SurroundingsCardModel(
            ffscore = home.local?.flood?.flood_factor_score,
            femaZone = home?.local?.flood?.fema_zone?.firstOrNull() ?: "",
            floodTrend = home?.local?.flood?.flood_trend_paragraph ?: "",
            firstStreetUrl = home?.local?.flood?.firststreet_url ?: "",
            firstStreetFsid = home?.local?.flood?.fsid ?: "",
            floodInsuranceParagraph = home?.local?.flood?.flood_insurance_text ?: "",
            insuranceUrl = home?.local?.flood?.insurance_rates?.firstOrNull()?.provider_url ?: "",
            localNoiseScore = home?.local?.noise?.noise_categories?.firstOrNull { noiseCategory ->
                noiseCategory?.type.equals("score")
            }?.text,
        )
    }
}
