/*
 * Two-valued state recording whether LdpViewed has happened or not.
 */
package com.belvelix.searchresults.ui.model

sealed interface LdpViewedState {
    data object LdpViewed : LdpViewedState

    data object LdpNotViewed : LdpViewedState
}
