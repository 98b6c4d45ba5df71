/*
 * Picks the text of the call-to-action button on a search result card from the listing's status,
 * source, flags, products and lead attributes, plus an experiment flag from
 * GetLeadFormCTAExpDataUseCase. Lead-form suppression is checked first. After that, ctaText tries
 * the experiment, hybrid, rent, plan-or-spec, and unity or lead-flip cases in that order. Plan and
 * spec listings go through buildCtaText. The private predicates read nullable fields and treat
 * null as false.
 */
package com.obdato.functional.search_business.utils

import android.content.Context
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLeadFormCTAExpDataUseCase
import com.obdato.functional.search_business.R
import com.obdato.functional.search_business.domain.model.MlsSourceType
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.extensions.isLeadFormSuppressed
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SrpCtaButtonTextUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getLeadFormCTAExpDataUseCase: GetLeadFormCTAExpDataUseCase,
) {
    /**
     * When several predicates hold, the order of the inner when decides the result. For example, a
     * for-rent listing with marketType "unity" gets R.string.v, because the rent check comes
     * before the unity check.
     */
    fun ctaText(property: SearchProperty): String {
        val suppressLeadFormStringResource = R.string.T
        // Returning here means the experiment use case is not called for suppressed listings.
        if (property.isLeadFormSuppressed) {
            return context.getString(suppressLeadFormStringResource)
        }
        val requestInfoTourStringResource = R.string.x
        val contactAgentStringResource = R.string.w
        val requestInfoStringResource = R.string.y
        val seeApartmentStringResource = R.string.v
        // Evaluated once and reused, so the use case runs once per call.
        val experimentEligible = isCtaExperimentEligible(property)
        return when {
            experimentEligible ||
                isHybridEligible(property) ||
                isForRent(property) ||
                isPlanOrSpec(property) ||
                isUnityMarket(property) ||
                isLeadFlipEnabled(property)
            -> {
                when {
                    experimentEligible -> context.getString(contactAgentStringResource)
                    isHybridEligible(property) -> context.getString(requestInfoStringResource)
                    isForRent(property) -> context.getString(seeApartmentStringResource)
                    else -> {
                        if (isPlanOrSpec(property)) {
                            buildCtaText(property)
                        } else if (
                            isUnityMarket(property) ||
                            isLeadFlipEnabled(property)
                        ) {
                            context.getString(requestInfoTourStringResource)
                        } else {
                            context.getString(contactAgentStringResource)
                        }
                    }
                }
            }
            else -> context.getString(contactAgentStringResource)
        }
    }

    /**
     * Reached only for plan or spec listings, and uses R.string.A rather than R.string.w for its
     * contact text. For example, a plan-flagged NEW_HOME listing with a non-empty mlsId other than
     * "BDXF", no ".builder" product and lead flip off gets R.string.A.
     */
    private fun buildCtaText(property: SearchProperty): String {
        val requestInfoTourStringResource = R.string.x
        val contactAgentStringResource = R.string.A
        val requestInfoStringResource = R.string.y
        return when {
            isNewHomeEligible(property) && isNotBuilderProduct(property) -> {
                if (isLeadFlipEnabled(property)) {
                    context.getString(requestInfoTourStringResource)
                } else {
                    context.getString(contactAgentStringResource)
                }
            }
            else -> context.getString(requestInfoStringResource)
        }
    }

    private fun isForRent(property: SearchProperty): Boolean {
        return property.propertyStatus == SearchPropertyStatus.FOR_RENT
    }

    private fun isPureMarket(property: SearchProperty): Boolean {
        return property.leadAttributes?.marketType == "pure"
    }

    private fun isUnityMarket(property: SearchProperty): Boolean {
        return property.leadAttributes?.marketType == "unity"
    }

    private fun isHybridEligible(property: SearchProperty): Boolean {
        return isHybridCandidate(property)
    }

    /**
     * All four conditions must hold. This check also keeps hybrid listings out of the experiment
     * in isCtaExperimentEligible.
     */
    private fun isHybridCandidate(property: SearchProperty): Boolean =
        isForSale(property) &&
            hasNewConstructionFlag(property) &&
            isMlsSource(property) &&
            hasBuilderCommunityProduct(property)

    private fun isPlanOrSpec(property: SearchProperty): Boolean {
        // The plan flag alone is enough, regardless of status or source. A spec listing must be
        // for sale, come from a NEW_HOME source and have a non-empty specId.
        return isPlanFlag(property) || hasNewHomeSpec(property)
    }

    private fun isNewHomeEligible(property: SearchProperty): Boolean {
        return isNewHomePlan(property) || isNewHomeSpecWithMls(property)
    }

    private fun isNewHomeSpecWithMls(property: SearchProperty): Boolean =
        hasNewHomeSpec(property) && isNonBdxfMls(property)

    private fun hasNewHomeSpec(property: SearchProperty): Boolean =
        isForSale(property) &&
            isNewHomeSource(property) &&
            !property.mlsSource?.specId.isNullOrEmpty()

    private fun hasNewConstructionFlag(property: SearchProperty): Boolean =
        property.flags?.isNewConstruction == true

    private fun isPlanFlag(property: SearchProperty): Boolean =
        property.flags?.isPlan == true

    private fun isNewHomePlan(property: SearchProperty): Boolean {
        return isPlanFlag(property) && isNewHomeSource(property) && isNonBdxfMls(property)
    }

    private fun isNonBdxfMls(property: SearchProperty): Boolean {
        // A null or empty mlsId fails, and so does an exact, case-sensitive match of "BDXF".
        val mlsId = property.mlsSource?.mlsId
        return !mlsId.isNullOrEmpty() && mlsId != "BDXF"
    }

    private fun isForSale(property: SearchProperty): Boolean =
        property.propertyStatus == SearchPropertyStatus.FOR_SALE

    private fun isMlsSource(property: SearchProperty): Boolean =
        property.mlsSource?.type == MlsSourceType.MLS

    private fun isNewHomeSource(property: SearchProperty): Boolean =
        property.mlsSource?.type == MlsSourceType.NEW_HOME

    private fun isLeadFlipEnabled(property: SearchProperty): Boolean {
        return property.leadAttributes?.opcityLeadFlipTheMarketEnabled == true
    }

    private fun isCtaExperimentEligible(property: SearchProperty): Boolean {
        // A null use case result counts as disabled. Eligibility also needs a for-sale,
        // non-hybrid, non-plan-or-spec listing in a "pure" or "unity" market, so hybrid and
        // new-home listings keep their own labels.
        val isExpEnabled = getLeadFormCTAExpDataUseCase()?.isEnabled == true
        return isExpEnabled &&
            isForSale(property) &&
            !isHybridCandidate(property) &&
            !isPlanOrSpec(property) &&
            (isPureMarket(property) || isUnityMarket(property))
    }

    private fun isNotBuilderProduct(property: SearchProperty): Boolean {
        return !hasBuilderProduct(property)
    }

    private fun hasBuilderProduct(property: SearchProperty): Boolean {
        // Null entries are skipped and the match is on the suffix only, so
        // "new_homes_cost_per_lead_hybrid.builder_community" does not count as a builder product.
        return property.products.orEmpty().any { it?.endsWith(".builder") == true }
    }

    private fun hasBuilderCommunityProduct(property: SearchProperty): Boolean {
        // Needs an exact element match, and a null product list gives false.
        return property.products?.contains("new_homes_cost_per_lead_hybrid.builder_community") == true
    }
}
