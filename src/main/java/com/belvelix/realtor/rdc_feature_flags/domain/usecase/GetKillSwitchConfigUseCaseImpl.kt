/*
 * Returns the decoded kill switch configuration only while its platform feature key reports
 * enabled, and null otherwise. Both calls go to the injected ExperimentationManager with the same
 * key, so enablement is checked before any variables are decoded.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.PlatformFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig
import javax.inject.Inject

class GetKillSwitchConfigUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetKillSwitchConfigUseCase {

    override fun invoke(): KillSwitchConfig? {
        return if (experimentationManager.isFeatureEnabled(PlatformFeatureKeys.CCX_ANDROID_KILL_SWITCH, true)) {
            experimentationManager.getDecodedVariables(
                PlatformFeatureKeys.CCX_ANDROID_KILL_SWITCH,
                clazz = KillSwitchConfig::class.java
            )
        } else {
            // A disabled key yields null rather than a default config, so callers must handle
            // absence.
            null
        }
    }
}
