/*
 * Adds a MeasureNavigationObserver for this NavHostController to the current lifecycle while the
 * composable stays in composition. It returns the same controller so the call can be chained.
 */
package com.newrelic.agent.android.instrumentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavHostController

@Composable
public fun NavHostController.withNewRelicNavigationListener(): NavHostController {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // Keyed on both the lifecycle and the controller, so a change to either removes the old
    // observer before a new one is added.
    DisposableEffect(lifecycle, this@withNewRelicNavigationListener) {
        val navigationObserver = MeasureNavigationObserver(this@withNewRelicNavigationListener)

        lifecycle.addObserver(navigationObserver)

        onDispose {
            lifecycle.removeObserver(navigationObserver)
        }
    }

    return this
}
