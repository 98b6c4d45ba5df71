/*
 * Shows DiscoverFragment inside Compose, filling the available space, with empty arguments and a
 * remembered fragment state.
 */
package com.belvelix.discover.interop

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.belvelix.discover.presentation.ui.DiscoverFragment

@Composable
fun DiscoverInteropScreen() {
    // The empty onUpdate applies nothing to the fragment after it is created.
    AndroidFragment<DiscoverFragment>(
        modifier = Modifier.fillMaxSize(),
        fragmentState = rememberFragmentState(),
        arguments = Bundle.EMPTY,
        onUpdate = {}
    )
}
