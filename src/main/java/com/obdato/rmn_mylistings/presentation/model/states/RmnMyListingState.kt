/*
 * Two UI states for the listings pane: nothing to show yet, or a web view event to render.
 */
package com.obdato.rmn_mylistings.presentation.model.states

import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent

sealed class RmnMyListingState {
    data object Idle : RmnMyListingState()

    data class DisplayingContent(
        val webViewEvent: RmnWebViewEvent,
    ) : RmnMyListingState()
}
