/*
 * Sealed set of four splash outcomes, so a when over ViewState can be exhaustive, and each variant
 * carries only the data its case needs.
 */
package com.belvelix.realtor.splash

import android.content.Intent
import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig

sealed class ViewState {

    data class NewHome(val intent: Intent) : ViewState()

    data class NoUpdate(
        val launchOnBoardingScreen: Boolean,
        val trackAppLaunchEvent: Boolean
    ) : ViewState()

    data class SoftUpdate(
        val killSwitchConfig: KillSwitchConfig,
        val launchOnBoarding: Boolean,
        val trackAppLaunchEvent: Boolean
    ) : ViewState()

    /**
     * Holds no onboarding or tracking flags, unlike NoUpdate and SoftUpdate.
     */
    data class ForceUpdate(val killSwitchConfig: KillSwitchConfig) : ViewState()
}
