/*
 * Embeds the fragment in Compose and sizes it to fill the available space.
 */
package com.obdato.foryou.presentation.ui.interop

import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

import com.obdato.foryou.presentation.ui.ForYouFragment

@Composable
fun ForYouInteropScreen() {
    // The remembered fragment state keeps the fragment's saved state across recompositions, and
    // the fragment gets an empty argument bundle and an update callback that does nothing.
    AndroidFragment<ForYouFragment>(
        modifier = Modifier.fillMaxSize(),
        fragmentState = rememberFragmentState(),
        arguments = Bundle.EMPTY,
        onUpdate = {},
    )
}
