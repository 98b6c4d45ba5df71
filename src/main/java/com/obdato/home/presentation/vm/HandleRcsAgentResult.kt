/*
 * Maps the "key_result" string returned from an activity to a MyHomeLauncherEvent, which is
 * emitted on myHomeLauncherEvents.
 */
package com.obdato.home.presentation.vm

import androidx.activity.result.ActivityResult
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.obdato.home.presentation.model.MyHomeLauncherEvent

internal suspend fun HomeViewModel.handleRcsAgentResult(
    result: ActivityResult,
    address: LocationSuggestion?,
) {
    // Null result data, a missing key or any other value falls to else and emits nothing.
    when (result.data?.getStringExtra("key_result")) {
        "cancel_pressed" -> {
            myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchCloseSearchPanel)
        }

        "open_claim_home" -> {
            // With a null address the claim-home confirmation is skipped.
            address?.let {
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchClaimHomeConfirmation(it))
            }
        }

        "native_back" -> {
            myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchNativeBack)
        }

        else -> return
    }
}
