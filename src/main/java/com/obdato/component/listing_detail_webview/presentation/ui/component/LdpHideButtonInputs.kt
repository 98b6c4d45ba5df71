package com.obdato.component.listing_detail_webview.presentation.ui.component

/**
 * Inputs for the Hide button UI rendering.
 * Represents pure data state for hide/unhide toggle button.
 */
interface LdpHideButtonInputs {
    /**
     * Rebuilt from state. The enabled flag is passed to IconButton on its own.
     */
    val stateConfig: HideButtonStateConfig
    val enabled: Boolean
}
