/*
 * Holds composable lambdas that each render ListingDetailWebViewNavBar with a fixed set of inputs,
 * plus one that renders nothing. Each lambda property is created once, when the object is first
 * used, and calls a private content function. Those functions differ only in the inputs they
 * build: action buttons off, action buttons on, or action buttons on with both save and hide shown
 * in their active state. Every back-click handler is a no-op function reference, so clicking in
 * these renders has no effect.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.runtime.Composable
import com.belvelix.realtor.common.ui.components.LdpSaveButtonInputsImpl

/**
 * Preview lambda instances for ListingDetailWebViewNavBar
 */
internal object ComposableSingletonsListingDetailWebViewNavBar {

    // Empty composable content
    val emptyNavBarLambda: @Composable () -> Unit = @Composable {}

    // NavBar preview without action buttons
    val hiddenNavBarLambda: @Composable () -> Unit = @Composable {
        HiddenNavBarContent()
    }

    // NavBar preview with action buttons
    val unhiddenNavBarLambda: @Composable () -> Unit = @Composable {
        UnhiddenNavBarContent()
    }

    // Save NavBar preview (save + hide buttons)
    val saveNavBarLambda: @Composable () -> Unit = @Composable {
        SaveNavBarContent()
    }

    @Composable
    private fun HiddenNavBarContent() {
        ListingDetailWebViewNavBar(
            inputs = ListingDetailWebViewNavBarInputsImpl(
                showActionButtons = false
            ),
            outputs = ListingDetailWebViewNavBarOutputsImpl(onBackClick = ::onHiddenClick)
        )
    }

    private fun onHiddenClick() {
        /* no-op for preview */
    }

    @Composable
    private fun UnhiddenNavBarContent() {
        ListingDetailWebViewNavBar(
            inputs = ListingDetailWebViewNavBarInputsImpl(
                showActionButtons = true
            ),
            outputs = ListingDetailWebViewNavBarOutputsImpl(onBackClick = ::onUnhiddenClick)
        )
    }

    private fun onUnhiddenClick() {
        /* no-op for preview */
    }

    @Composable
    private fun SaveNavBarContent() {
        ListingDetailWebViewNavBar(
            inputs = ListingDetailWebViewNavBarInputsImpl(
                showActionButtons = true,
                saveButtonInputs = LdpSaveButtonInputsImpl(
                    isSaved = true
                ),
                hideButtonInputs = LdpHideButtonInputsImpl(
                    isHidden = true
                )
            ),
            outputs = ListingDetailWebViewNavBarOutputsImpl(onBackClick = ::onSaveClick)
        )
    }

    private fun onSaveClick() {
        /* no-op for preview */
    }
}
