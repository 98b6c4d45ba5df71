/*
 * Reads the experiment data for the Meridian for-sale key and returns true when its variation is
 * "c" or "v1", so both of those variations count as taking part.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.MeridianFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleExperimentUseCase
import javax.inject.Inject

class IsMeridianForSaleExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : IsMeridianForSaleExperimentUseCase {

    override fun invoke(): Boolean {
        val experimentData = experimentationManager.getExperimentData(
            featureKey = MeridianFeatureKeys.GBL2603_MERIDIAN_FOR_SALE
        )
        // The safe call sends a null experiment record or a null variation into the else branch,
        // so missing data yields false. Any other string, such as "v2", also gives false, and
        // matching is case-sensitive.
        val variationEnabled = when (experimentData?.variation) {
            "c", "v1" -> true
            else -> false
        }
        return variationEnabled
    }
}
