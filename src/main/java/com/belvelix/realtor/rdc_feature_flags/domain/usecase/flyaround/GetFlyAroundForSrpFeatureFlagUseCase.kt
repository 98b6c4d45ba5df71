/*
 * Contract for a single Boolean flag check, called as a function.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.flyaround

interface GetFlyAroundForSrpFeatureFlagUseCase {

    operator fun invoke(): Boolean
}
