package com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Composable side-effect that observes Android lifecycle events for a WebView and dispatches
 * them to an external [WebViewLifecycleState] and caller-provided hooks.
 *
 * Observed events:
 * - ON_PAUSE → calls [WebViewLifecycleObserverOutputs.onPause]
 * - ON_RESUME → calls [WebViewLifecycleObserverOutputs.onResume]
 *
 * All events are first forwarded to [WebViewLifecycleState.onLifecycleEvent].
 *
 * @param inputs Provides the lifecycle state holder that receives all lifecycle events.
 * @param outputs The hooks called on pause and resume.
 */
@Composable
internal fun WebViewLifecycleObserver(
    inputs: WebViewLifecycleObserverInputs,
    outputs: WebViewLifecycleObserverOutputs,
) {
    val owner = LocalLifecycleOwner.current
    // Keyed only on the owner, so inputs and outputs captured here stay fixed until the owner
    // changes. A new owner disposes this effect, which detaches the observer from the old
    // lifecycle before one is added to the new.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            inputs.lifecycleState.onLifecycleEvent(event)
            when (event) {
                Lifecycle.Event.ON_PAUSE -> outputs.onPause()
                Lifecycle.Event.ON_RESUME -> outputs.onResume()
                else -> { /* not used */
                }
            }
        }
        // A newly added observer is brought up to the owner's current state, so ON_RESUME can
        // arrive right away.
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
