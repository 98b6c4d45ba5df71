package com.obdato.component.listing_detail_webview.presentation.ui.component

/**
 * Outputs for the Hide button; the click handler defaults to a no-op.
 */
data class LdpHideButtonOutputsImpl(
    override val onHideClicked: () -> Unit = {}
) : LdpHideButtonOutputs
