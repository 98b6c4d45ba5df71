/*
 * Callable lookup of a kill switch configuration; null means none is available.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig

interface GetKillSwitchConfigUseCase {
    operator fun invoke(): KillSwitchConfig?
}
