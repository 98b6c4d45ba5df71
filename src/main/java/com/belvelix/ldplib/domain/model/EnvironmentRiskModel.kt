/*
 * Gathers what a flood risk section displays into one object: fixed labels resolved from string
 * resources and listing-specific values taken from extension helpers on the listing. create is the
 * only builder here and does no null or range checks of its own, so every field is exactly what
 * those helpers and resources return. ratingAssessmentText comes from formatting the
 * flood_factor_fema_rating string with getFemaRating(), and agencyIconResource holds a drawable
 * resource id rather than a URL.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.getFemaRating
import com.belvelix.ldplib.getFloodBudgetDescription
import com.belvelix.ldplib.getFloodDataUrl
import com.belvelix.ldplib.getFloodFactorDescription
import com.belvelix.ldplib.getFloodFactorReportUrl
import com.belvelix.ldplib.getFloodFactorScore
import com.belvelix.ldplib.getFloodFactorSeverityImageUrl
import com.belvelix.ldplib.getFloodInsuranceQuoteLink
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.obdato.android.lib.R

/**
 * All fields are non-null. The Url and Link fields hold addresses returned by the listing helpers,
 * while the Text and Title fields are ready to show.
 */
class EnvironmentRiskModel(
    val environmentRiskTitle: String,
    val riskFactorScore: Int,
    val severityFactorImageUrl: String,
    val riskFactorTitle: String,
    val riskFactorDescription: String,
    val viewFactorReportText: String,
    val viewFactorReportUrl: String,
    val agencyIconResource: Int,
    val ratingAssessmentText: String,
    val learnMoreAboutDataText: String,
    val learnMoreAboutDataUrl: String,
    val budgetTitleText: String,
    val budgetDescriptionText: String,
    val insuranceQuoteLink: String,
    val disclaimerText: String
) {
    companion object {
        /**
         * The Context is used only to resolve strings, so the labels follow that Context's current
         * resource configuration, such as its locale.
         */
        fun create(listingDetail: GetListingDetailQuery.Home, context: Context): EnvironmentRiskModel {
            return EnvironmentRiskModel(
                environmentRiskTitle = context.getString(R.string.flood_risk_title),
                riskFactorScore = listingDetail.getFloodFactorScore(),
                severityFactorImageUrl = listingDetail.getFloodFactorSeverityImageUrl(),
                riskFactorTitle = context.getString(R.string.flood_factor_with_tm),
                riskFactorDescription = listingDetail.getFloodFactorDescription(),
                viewFactorReportText = context.getString(R.string.view_flood_factor_report),
                viewFactorReportUrl = listingDetail.getFloodFactorReportUrl(),
                agencyIconResource = R.drawable.fema_icon,
                ratingAssessmentText = context.getString(R.string.flood_factor_fema_rating, listingDetail.getFemaRating()),
                learnMoreAboutDataText = context.getString(R.string.understand_flood_data),
                learnMoreAboutDataUrl = listingDetail.getFloodDataUrl(),
                budgetTitleText = context.getString(R.string.flood_risk_may_impact_your_budget),
                budgetDescriptionText = listingDetail.getFloodBudgetDescription(),
                insuranceQuoteLink = listingDetail.getFloodInsuranceQuoteLink(),
                disclaimerText = context.getString(R.string.flood_risk_data_disclaimer)
            )
        }
    }
}
