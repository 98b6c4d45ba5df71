/*
 * Embeds the listings fragment in Compose at full size with an empty argument bundle, so the
 * fragment finds no destination type and the root pane gets a null destination.
 */
package com.obdato.rmn_mylistings.presentation.ui.interop

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.obdato.rmn_mylistings.presentation.ui.RmnMyListingsFragment

/**
 * Compose wrapper for RmnMyListingsFragment using AndroidFragment.
 */
@Composable
fun RmnMyListingsInteropScreen() {
    AndroidFragment<RmnMyListingsFragment>(
        modifier = Modifier.fillMaxSize(),
        arguments = Bundle.EMPTY,
        onUpdate = {},
    )
}
