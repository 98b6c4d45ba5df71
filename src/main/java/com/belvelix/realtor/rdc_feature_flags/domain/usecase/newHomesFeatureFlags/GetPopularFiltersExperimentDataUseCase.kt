/*
 * Nullable experiment data lookup; the implementation passes the manager's result straight
 * through.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetPopularFiltersExperimentDataUseCase {
    operator fun invoke(): ExperimentData?
}
