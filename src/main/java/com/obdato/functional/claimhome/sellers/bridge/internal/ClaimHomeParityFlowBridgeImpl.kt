/*
 * Holds each value in a state flow that starts as null and is exposed read-only, so collectors
 * always see the latest value. An active boolean is tracked beside the flows.
 */
package com.obdato.functional.claimhome.sellers.bridge.internal

import androidx.activity.result.ActivityResult
import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ClaimHomeParityFlowBridgeImpl @Inject constructor() : ClaimHomeParityFlowBridge {
    override var isActive: Boolean = false

    private val activityResultState = MutableStateFlow<ActivityResult?>(null)
    override val activityResultFlow = activityResultState.asStateFlow()

    /**
     * The flag only ever holds true or null, because no method stores false.
     */
    private val flagState = MutableStateFlow<Boolean?>(null)
    override val flagFlow = flagState.asStateFlow()

    override fun setActivityResult(activityResult: ActivityResult) {
        activityResultState.value = activityResult
    }

    override fun setFlag() {
        flagState.value = true
    }

    override fun clearFlag() {
        flagState.value = null
    }

    /**
     * Clears only the activity result. The flag stays set until clearFlag or activate runs.
     */
    override fun reset() {
        activityResultState.value = null
    }

    override fun activate() {
        isActive = true
        flagState.value = null
    }

    /**
     * Both flows keep their current values after deactivation.
     */
    override fun deactivate() {
        isActive = false
    }
}
