/*
 * Embeds MyHomeFragment full-size in Compose with no arguments and no per-update binding.
 */
package com.belvelix.myhome.ui.interop

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment

import com.belvelix.myhome.bridge.MyHomeFragment

@Composable
fun MyHomeInteropScreen() {

    val modifierFragment = Modifier
        .fillMaxSize()

    // The empty onUpdate means a recomposition pushes nothing into the fragment.
    AndroidFragment<MyHomeFragment>(
        modifier = modifierFragment,
        onUpdate = { fragment ->
            // Nothing to update for MyHomeFragment
        }
    )
}
