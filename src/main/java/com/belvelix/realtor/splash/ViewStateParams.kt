/*
 * Bundles an optional kill switch config with two launch flags.
 */
package com.belvelix.realtor.splash

import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig

/**
 * The config is nullable here, while SoftUpdate and ForceUpdate require a non-null one.
 */
data class ViewStateParams(
    val killSwitchConfig: KillSwitchConfig?,
    val launchOnBoardingScreen: Boolean,
    val trackAppLaunchEvent: Boolean
)
