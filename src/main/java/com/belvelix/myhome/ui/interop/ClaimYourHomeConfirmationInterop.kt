/*
 * Embeds ClaimYourHomeConfirmationFragment in Compose and passes it the location suggestion by two
 * routes. The suggestion goes into the fragment's arguments under "locationSuggestion" when the
 * fragment is created. It is also assigned to the fragment's property on each onUpdate.
 */
package com.belvelix.myhome.ui.interop

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment

import com.belvelix.myhome.bridge.ClaimYourHomeConfirmationFragment
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

@Composable
fun ClaimYourHomeConfirmationInterop(suggestion: LocationSuggestion) {

    val modifierFragment = Modifier
        .fillMaxSize()

    AndroidFragment<ClaimYourHomeConfirmationFragment>(
        arguments = Bundle().apply {
            // The key string must match the one the fragment reads back from its arguments.
            this.putSerializable(
                "locationSuggestion",
                suggestion
            )
        },
        modifier = modifierFragment,
        onUpdate = { fragment ->
            bindLocationSuggestion(suggestion, fragment)
        }
    )
}

private fun bindLocationSuggestion(
    locationSuggestion: LocationSuggestion,
    fragment: ClaimYourHomeConfirmationFragment,
) {
    // Runs on every onUpdate call, so the property tracks the latest suggestion passed to the
    // composable.
    fragment.locationSuggestion = locationSuggestion
}
