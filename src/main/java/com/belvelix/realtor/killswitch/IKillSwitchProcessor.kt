package com.belvelix.realtor.killswitch

import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig

/**
 * Decides from the remote kill-switch config whether this build must or may be updated.
 */
interface IKillSwitchProcessor {
    fun processKillSwitchConfig(config: KillSwitchConfig): KillSwitchState

    /**
     * True when the update alert may be shown again, given the days the config asks between two
     * alerts.
     */
    fun isUpdateCheckTime(config: KillSwitchConfig): Boolean
}
