package com.obdato.component.listing_detail_webview.presentation.ui.component

/**
 * Outputs contract for the Hide button interactions.
 * Represents actions/callbacks for hide/unhide functionality.
 */
interface LdpHideButtonOutputs {
    /**
     * The same callback fires for both hide and unhide. No state is passed, so the caller must
     * know which one applies.
     */
    val onHideClicked: () -> Unit
}
