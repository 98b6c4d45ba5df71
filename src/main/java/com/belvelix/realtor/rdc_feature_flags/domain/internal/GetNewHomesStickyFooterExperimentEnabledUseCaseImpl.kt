/*
 * Treats the new homes gallery sticky footer experiment as active when its entry is enabled and
 * the variation is not "c".
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetNewHomesStickyFooterExperimentEnabledUseCase
import javax.inject.Inject

internal class GetNewHomesStickyFooterExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetNewHomesStickyFooterExperimentEnabledUseCase {
    override fun invoke(): Boolean {
        val experimentData = experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2509_GALLERY_STICKY_FOOTER)
        // The variation test is case-sensitive and accepts null. An enabled entry with variation
        // null or "C" gives true, "c" gives false, and a missing entry gives false.
        return (experimentData?.isEnabled == true) && (experimentData.variation != "c")
    }
}
