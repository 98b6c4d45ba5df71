/*
 * Hosts the location-search questionnaire fragment in Compose, passing its flags as arguments,
 * filling the width, padding above the keyboard, and hiding the keyboard on leaving composition.
 */
package com.obdato.feature.ftue.presentation.ui.interop

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment

@Composable
fun QuestionnaireSearchLocationInputInterop(compareAgents: Boolean) {
    // Clean up: hide keyboard when the composable leaves the composition
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so recomposition does not restart the effect; the dispose block runs once, on
    // leaving.
    DisposableEffect(Unit) {
        onDispose {
            // With no keyboard controller available, nothing is hidden.
            softwareKeyboardController?.hide()
        }
    }

    val arguments = Bundle().apply {
        putBoolean("COMPARE_AGENTS", compareAgents)
        // This flag is always true here, whatever the caller passes.
        putBoolean("IS_FROM_MY_HOME_SCREEN", true)
    }
    // imePadding keeps the fragment's content above the on-screen keyboard.
    AndroidFragment<QuestionnaireSearchLocationInputFragment>(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        arguments = arguments,
        fragmentState = rememberFragmentState()
    )
}
