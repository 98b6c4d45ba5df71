/*
 * Boolean check; its implementation asks the experimentation manager about one key.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags

interface GetPopularFiltersExperimentEnabledUseCase {
    operator fun invoke(): Boolean
}
