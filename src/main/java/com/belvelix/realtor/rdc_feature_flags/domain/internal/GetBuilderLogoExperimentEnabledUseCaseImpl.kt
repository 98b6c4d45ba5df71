/*
 * Reports whether the builder logo experiment is enabled by delegating to ExperimentationManager
 * with the GNS2602_BUILDER_LOGO key.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetBuilderLogoExperimentEnabledUseCase
import javax.inject.Inject

class GetBuilderLogoExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetBuilderLogoExperimentEnabledUseCase {

    /**
     * Relies on the interface defaults, so defaultValue and noCache are false.
     */
    override fun invoke(): Boolean = experimentationManager.isFeatureEnabled(NewHomesFeatureKeys.GNS2602_BUILDER_LOGO)

}
