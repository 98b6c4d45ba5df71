/*
 * Wraps the listing detail web view screen in a Material theme and a full-size surface filled with
 * the theme's background color.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.webview.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdato.component.listing_detail_webview.presentation.ui.screen.ListingDetailWebViewScreen
import com.obdato.component.listing_detail_webview.presentation.ui.screen.ListingDetailWebViewScreenInputs
import com.obdato.component.listing_detail_webview.presentation.ui.screen.ListingDetailWebViewScreenOutputs

@Composable
internal fun HWebScreen(
    inputs: ListingDetailWebViewScreenInputs,
    outputs: ListingDetailWebViewScreenOutputs,
) {
    // With no arguments, this applies the default Material color scheme, which the surface's
    // background color below reads.
    MaterialTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            // Inputs and outputs are forwarded unchanged, and this wrapper adds no state or
            // callbacks of its own.
            ListingDetailWebViewScreen(
                inputs = inputs,
                outputs = outputs,
            )
        }
    }
}
