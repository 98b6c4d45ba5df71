/*
 * Hosts HubFragment inside Compose through AndroidFragment, sized to fill all the space its parent
 * gives it.
 */
package com.obdato.hub.presentation.ui.interop

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.obdato.hub.presentation.ui.HubFragment

@Composable
fun HubInteropPane() {
    // rememberFragmentState keeps the fragment state for this call site, Bundle.EMPTY gives the
    // fragment no arguments, and onUpdate leaves the created fragment untouched.
    AndroidFragment<HubFragment>(
        modifier = Modifier.fillMaxSize(),
        fragmentState = rememberFragmentState(),
        arguments = Bundle.EMPTY,
        onUpdate = { }
    )
}
