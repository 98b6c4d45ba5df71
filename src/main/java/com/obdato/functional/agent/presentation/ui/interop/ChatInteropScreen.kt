package com.obdato.functional.agent.presentation.ui.interop

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

/**
 * A Screen to maintain Interoperability between Compose and Fragment
 *
 * The main idea is to create a fragment that will be used
 * for a Fragment Container in the UI.
 */
@Composable
fun ChatInteropScreen() {
    // The remembered fragment state keeps the fragment's saved state across leaving composition
    // and activity recreation.
    AndroidFragment<ChatFragment>(
        modifier = Modifier.fillMaxSize(),
        fragmentState = rememberFragmentState()
    )
}
