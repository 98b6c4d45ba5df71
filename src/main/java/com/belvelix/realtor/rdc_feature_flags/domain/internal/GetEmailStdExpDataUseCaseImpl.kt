/*
 * Reads the experiment entry for the email lead stand key from the experimentation manager and
 * returns it only when its variation holds a real value; otherwise it returns null.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetEmailStdExpDataUseCase
import javax.inject.Inject

/**
 * Returns the experiment data unless its variation is missing, empty or "off".
 */
internal class GetEmailStdExpDataUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetEmailStdExpDataUseCase {
    override fun invoke(): ExperimentData? {
        val expData = experimentationManager.getExperimentData(FeatureKey.GBF2508_EMAIL_LEAD_STAND_ANDROID)

        // A missing entry makes the safe call yield null, so isNullOrEmpty is true and the result
        // is null. Lowercasing means "OFF" or "Off" also give null, while a value such as "b"
        // falls through.
        return if (expData?.variation.isNullOrEmpty() || expData?.variation?.lowercase() == "off") {
            null
        } else {
            experimentationManager.getExperimentData(FeatureKey.GBF2508_EMAIL_LEAD_STAND_ANDROID)
        }
    }
}
