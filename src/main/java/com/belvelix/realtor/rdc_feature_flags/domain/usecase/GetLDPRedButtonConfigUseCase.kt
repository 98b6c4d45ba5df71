/*
 * Gives a Boolean decision for one property status; callers may pass a callback that receives the
 * experiment data for exposure tracking.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus

interface GetLDPRedButtonConfigUseCase {
    operator fun invoke(
        propertyStatus: PropertyStatus,
        trackExposure: ((experimentData: ExperimentData) -> Unit)? = null
    ): Boolean
}
