/*
 * Boolean check; its implementation delegates to the generic feature flag use case.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags

interface GetNewHomesYmalAlgorithmFeatureFlagUseCase {

    operator fun invoke(): Boolean
}
