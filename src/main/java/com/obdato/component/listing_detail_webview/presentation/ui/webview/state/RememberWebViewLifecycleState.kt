/*
 * Keeps one WebViewLifecycleState per composition position, so the same holder survives
 * recomposition.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.webview.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberWebViewLifecycleState(): WebViewLifecycleState {
    val state = remember {
        WebViewLifecycleState()
    }
    return state
}
