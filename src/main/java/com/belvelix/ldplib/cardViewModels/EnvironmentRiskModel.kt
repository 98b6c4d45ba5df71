/*
 * Assembles the flood risk section for a listing by pairing fixed localized labels with values
 * read from the listing detail. Each text field comes either from a string resource through the
 * Context or from a listing extension function. The FEMA zone is formatted into the rating text.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.ldplib.femaZone
import com.belvelix.ldplib.floodDataLearnMoreUrl
import com.belvelix.ldplib.floodFactorDescription
import com.belvelix.ldplib.floodFactorReportUrl
import com.belvelix.ldplib.floodFactorScore
import com.belvelix.ldplib.floodFactorSeverityImageUrl
import com.belvelix.ldplib.floodInsuranceBudgetDescription
import com.belvelix.ldplib.floodInsuranceQuoteLink
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.obdato.android.lib.R

/**
 * Display-ready values for the flood risk card. Titles and link labels are localized strings, the
 * score and URLs come from the listing, and agencyIconResource is a drawable resource id rather
 * than a URL.
 */
data class EnvironmentRiskModel(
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
    val disclaimerText: String,
) {
    companion object {
        /**
         * Builds the model in one pass with no branching, so whatever each listing extension
         * returns, including empty values, is passed through unchanged. The Context must resolve
         * every referenced string resource, and flood_factor_fema_rating takes the zone as its
         * format argument.
         */
        fun create(listingDetail: GetListingDetailQuery.Home, context: Context): EnvironmentRiskModel =
            EnvironmentRiskModel(
                environmentRiskTitle = context.getString(R.string.flood_risk_title),
                riskFactorScore = listingDetail.floodFactorScore(),
                severityFactorImageUrl = listingDetail.floodFactorSeverityImageUrl(),
                riskFactorTitle = context.getString(R.string.flood_factor_with_tm),
                riskFactorDescription = listingDetail.floodFactorDescription(),
                viewFactorReportText = context.getString(R.string.view_flood_factor_report),
                viewFactorReportUrl = listingDetail.floodFactorReportUrl(),
                agencyIconResource = R.drawable.fema_icon,
                ratingAssessmentText = context.getString(R.string.flood_factor_fema_rating, listingDetail.femaZone()),
                learnMoreAboutDataText = context.getString(R.string.understand_flood_data),
                learnMoreAboutDataUrl = listingDetail.floodDataLearnMoreUrl(),
                budgetTitleText = context.getString(R.string.flood_risk_may_impact_your_budget),
                budgetDescriptionText = listingDetail.floodInsuranceBudgetDescription(),
                insuranceQuoteLink = listingDetail.floodInsuranceQuoteLink(),
                disclaimerText = context.getString(R.string.flood_risk_data_disclaimer),
            )
    }
}
