package com.belvelix.ldplib.helper

import com.belvelix.ldplib.model.NewHomesLdpSorting
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

/**
 * Determines whether the New Homes LDP sorting/rework is enabled through ExperimentationManager.
 * Uses decoded variables and falls back to false if a ClassCastException occurs.
 *
 * @param experimentationManager The ExperimentationManager instance.
 * @return True if the LDP reworked structure is enabled, false otherwise.
 */
fun isLdpReworkEnabled(experimentationManager: ExperimentationManager): Boolean {
    // Only a ClassCastException from decoding into NewHomesLdpSorting is caught here. Any other
    // exception propagates to the caller.
    val decodedVariables = try {
        experimentationManager.getDecodedVariables(
            NewHomesFeatureKeys.AND_NH_LDP_REWORK,
            clazz = NewHomesLdpSorting::class.java
        )
    } catch (e: ClassCastException) {
        // The failure is logged and treated as missing variables, so the rework stays off.
        RealtorLog.e("HomeDataMapper", "ClassCastException: ${e.message}")
        null
    }
    // Missing decoded variables, or no isSorted value, count as disabled.
    return decodedVariables?.isSorted ?: false
}

/**
 * Checks whether Days of Deals feature is enabled.
 *
 * @param experimentationManager The ExperimentationManager instance.
 * @return True if Days Of Deals is enabled, false otherwise.
 */
fun isDaysOfDealsEnabled(experimentationManager: ExperimentationManager): Boolean {
    // This is a plain feature flag check. Unlike the experiment checks below, it does not look at
    // the variation, so no control group is excluded.
    return experimentationManager.isFeatureEnabled(NewHomesFeatureKeys.GNS2509_FF_DAYS_OF_DEALS, false)
}

/**
 * Checks whether Builder Promo Icon feature is enabled.
 *
 * @param experimentationManager The ExperimentationManager instance.
 * @return True if Builder Promo Icon is enabled and not in control group, false otherwise.
 */
fun isBuilderPromoIconEnabled(experimentationManager: ExperimentationManager): Boolean {
    // Each experiment check below goes through isExperimentEnabled, so a user in the control
    // variation gets false even when the experiment is enabled.
    return experimentationManager.isExperimentEnabled(NewHomesFeatureKeys.GNF2508_BUILDER_PROMO_ICON)
}

/**
 * Checks whether Builder Promo Section feature is enabled.
 *
 * @param experimentationManager The ExperimentationManager instance.
 * @return True if Builder Promo Section is enabled and not in control group, false otherwise.
 */
fun isBuilderPromoSectionEnabled(experimentationManager: ExperimentationManager): Boolean {
    return experimentationManager.isExperimentEnabled(NewHomesFeatureKeys.GNL2508_BUILDER_PROMO_SECTION)
}

/**
 * Checks whether Community Detail Pages are enabled.
 *
 * @param experimentationManager The ExperimentationManager instance.
 * @return True if Community Detail Pages is enabled and not in control group, false otherwise.
 */
fun isCommunityDetailPagesEnabled(experimentationManager: ExperimentationManager): Boolean {
    return experimentationManager.isExperimentEnabled(NewHomesFeatureKeys.GNH2507_COMMUNITY_DETAIL_PAGES)
}

/**
 * Checks whether Granular Promo is enabled.
 *
 * @param experimentationManager The ExperimentationManager instance.
 * @return True if Granular Promo is enabled and not in control group, false otherwise.
 */
fun isGranularPromoEnabled(experimentationManager: ExperimentationManager): Boolean {
    return experimentationManager.isExperimentEnabled(NewHomesFeatureKeys.GNL2505_GRANULAR_PROMO)
}

/**
 * Checks whether the New Homes Request A Tour experiment is enabled.
 *
 * @param experimentationManager The ExperimentationManager instance.
 * @return True if Request a Tour is enabled and not in control group, false otherwise.
 */
fun isRequestATourEnabled(experimentationManager: ExperimentationManager): Boolean {
    return experimentationManager.isExperimentEnabled(NewHomesFeatureKeys.GNL2504_REQUEST_A_TOUR)
}

/**
 * Checks whether a specific New Homes experiment is enabled and not in the control variation.
 *
 * @param featureKey The experiment key to check.
 * @return True if the experiment is enabled and not in the control variation, false otherwise.
 */
private fun ExperimentationManager.isExperimentEnabled(featureKey: FeatureKey): Boolean {
    // Missing experiment data counts as not enabled.
    val experimentData = getExperimentData(featureKey)
    val enabled = experimentData?.isEnabled == true
    // The comparison ignores case, so both "C" and "c" mark the control variation. Any other name,
    // or a null variation, counts as treatment.
    val inControlVariation =
        experimentData?.variation?.lowercase() == "C".lowercase()
    return enabled && !inControlVariation
}
