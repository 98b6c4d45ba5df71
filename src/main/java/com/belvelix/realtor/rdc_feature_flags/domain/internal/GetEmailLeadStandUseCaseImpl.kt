/*
 * Looks up the GBF2508_EMAIL_LEAD_STAND_ANDROID experiment and hands its data to callers only when
 * a real variation is assigned; otherwise it returns null.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetEmailLeadStandUseCase
import javax.inject.Inject

internal class GetEmailLeadStandUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetEmailLeadStandUseCase {

    override fun invoke(): ExperimentData? {
        // This first lookup only decides whether a usable variation exists.
        val experimentData = experimentationManager.getExperimentData(FeatureKey.GBF2508_EMAIL_LEAD_STAND_ANDROID)
        // Null data, a null or empty variation, or "off" in any letter case (for example "OFF")
        // all give null. A variation such as "b" returns the data, which is fetched a second time
        // from the manager.
        return if (experimentData?.variation.isNullOrEmpty() ||
            experimentData?.variation?.lowercase() == "off"
        ) null
        else experimentationManager.getExperimentData(FeatureKey.GBF2508_EMAIL_LEAD_STAND_ANDROID)
    }


}
