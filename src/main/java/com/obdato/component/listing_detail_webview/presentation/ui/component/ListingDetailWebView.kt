package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.helpers.shimmerLoadingEffect
import com.obdato.component.listing_detail_webview.presentation.ui.webview.screen.WebViewContainer

/**
 * Listing Detail WebView component.
 *
 * Displays the listing detail web page in a WebView container with optional loading shimmer.
 *
 * @param inputs Web view inputs and loading state
 * @param outputs Web view callbacks
 * @param modifier Compose modifier
 */
@Composable
fun ListingDetailWebView(
    inputs: ListingDetailWebViewInputs,
    outputs: ListingDetailWebViewOutputs,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // This is composed first, so the shimmer draws over it. It stays in composition while
        // loading instead of being swapped out.
        WebViewContainer(
            inputs = inputs.webViewInputs,
            outputs = outputs.webViewContainerOutputs
        )
        // The overlay fills the same Box. The transparent background draws first, then the shimmer
        // brush on top.
        if (inputs.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .background(shimmerLoadingEffect())
            )
        }
    }
}
