/*
 * Fetches the lead form CTA experiment entry once and passes it on unless its variation is absent,
 * empty or "off" in any letter case.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLeadFormCTAExpDataUseCase
import javax.inject.Inject

/**
 * Returns the experiment data unless its variation is missing, empty or "off".
 */
internal class GetLeadFormCTAExpDataUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetLeadFormCTAExpDataUseCase {
    override fun invoke(): ExperimentData? {
        val expData = experimentationManager.getExperimentData(FeatureKey.GBL2511_CTA_LEAD_FORM_AND)

        return if (expData?.variation.isNullOrEmpty() || expData?.variation?.lowercase() == "off") {
            null
        } else {
            // The entry from the single lookup above is returned as is, so the caller gets exactly
            // the values that passed the check.
            expData
        }
    }
}
