/*
 * Reads the same Meridian for-sale experiment key as IsMeridianForSaleExperimentUseCaseImpl but
 * returns true only for the "v1" variation.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.MeridianFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleV1UseCase
import javax.inject.Inject

class IsMeridianForSaleV1UseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : IsMeridianForSaleV1UseCase {

    override fun invoke(): Boolean {
        val experimentData = experimentationManager.getExperimentData(
            featureKey = MeridianFeatureKeys.GBL2603_MERIDIAN_FOR_SALE
        )
        // A variation of "c" yields false here but true in the experiment-wide check, so together
        // the two results separate "v1" from "c". Null data or a null variation yields false.
        val variationEnabled = when (experimentData?.variation) {
            "v1" -> true
            else -> false
        }
        return variationEnabled
    }
}
