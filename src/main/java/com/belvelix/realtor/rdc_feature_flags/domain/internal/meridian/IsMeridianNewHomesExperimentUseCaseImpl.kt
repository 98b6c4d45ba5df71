/*
 * Reads the experiment data for the Meridian new-homes key and returns true when its variation is
 * "c" or "v1", so both of those variations count as taking part.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.MeridianFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesExperimentUseCase
import javax.inject.Inject

class IsMeridianNewHomesExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : IsMeridianNewHomesExperimentUseCase {

    override fun invoke(): Boolean {
        val experimentData = experimentationManager.getExperimentData(
            featureKey = MeridianFeatureKeys.GNL2604_MERIDIAN_NEW_HOMES
        )
        // A null record or null variation falls into else and yields false. So does any other
        // string, for example "v2", and the comparison is case-sensitive.
        val variationEnabled = when (experimentData?.variation) {
            "c", "v1" -> true
            else -> false
        }
        return variationEnabled
    }
}
