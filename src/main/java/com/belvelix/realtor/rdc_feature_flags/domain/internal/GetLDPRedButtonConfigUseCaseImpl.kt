/*
 * Decides whether the listing page shows the red button for a given property status. ForSale reads
 * full experiment data and reports it through the optional trackExposure callback before checking
 * isEnabled. Rental and new-homes statuses call isFeatureEnabled on their own keys and report
 * nothing. Sellers is fixed on, and Unknown resolves to no key, so it is off.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPRedButtonConfigUseCase
import javax.inject.Inject

/**
 * Implementation of GetLDPRedButtonConfigUseCase.
 * Manages red button visibility based on property status and feature flags.
 *
 * Configuration logic:
 * - ForSale properties → Uses experimentation flag GBL2507_RED_BUTTON_NATIVE
 * - Unknown properties → Always disabled
 * - Rental properties → Uses experimentation flag AND_RENTALS_FF_RED_BUTTON
 * - New Homes properties → Uses experimentation flag GNL2511_FF_NH_RED_BUTTON
 * - Sellers properties → Always enabled
 */
internal class GetLDPRedButtonConfigUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetLDPRedButtonConfigUseCase {
    override fun invoke(
        propertyStatus: PropertyStatus,
        trackExposure: ((ExperimentData) -> Unit)?,
    ): Boolean {
        // With no else branch, this when compiles only while its branches cover every
        // PropertyStatus, so any new status must be given a rule here.
        return when (propertyStatus) {
            // Unknown shares this branch, but getFeatureKey returns null for it, so no data is
            // fetched, trackExposure is not called and the result is false. The is ForSale test
            // also forces false for Unknown.
            PropertyStatus.ForSale, PropertyStatus.Unknown -> {
                // Exposure is reported whenever data exists, even when isEnabled is false or null.
                // For example, ForSale with isEnabled=false calls trackExposure once and returns
                // false.
                getExperimentDataAndTrackExposure(getFeatureKey(propertyStatus), trackExposure)?.isEnabled == true &&
                    propertyStatus is PropertyStatus.ForSale
            }
            PropertyStatus.Rental -> experimentationManager.isFeatureEnabled(RentalsFeatureKeys.AND_RENTALS_FF_RED_BUTTON)
            PropertyStatus.isNewHomes -> experimentationManager.isFeatureEnabled(NewHomesFeatureKeys.GNL2511_FF_NH_RED_BUTTON)
            PropertyStatus.Sellers -> true
        }
    }

    private fun getFeatureKey(propertyStatus: PropertyStatus): FeatureKey? =
        when (propertyStatus) {
            is PropertyStatus.ForSale -> FeatureKey.GBL2507_RED_BUTTON_NATIVE
            else -> null
        }

    private fun getExperimentDataAndTrackExposure(
        featureKey: FeatureKey?,
        trackExposure: ((ExperimentData) -> Unit)?,
    ): ExperimentData? =
        featureKey?.let { key ->
            experimentationManager.getExperimentData(key)?.also { experimentData ->
                trackExposure?.invoke(experimentData)
            }
        }
}
