/*
 * Declares shared state for passing an activity result and an optional flag between observers,
 * plus a switch that marks the holder active.
 */
package com.obdato.functional.claimhome.sellers.bridge

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.flow.StateFlow

interface ClaimHomeParityFlowBridge {
    val activityResultFlow: StateFlow<ActivityResult?>

    val flagFlow: StateFlow<Boolean?>

    val isActive: Boolean

    fun setActivityResult(activityResult: ActivityResult)

    fun setFlag()

    fun clearFlag()

    fun reset()

    fun activate()

    fun deactivate()
}
