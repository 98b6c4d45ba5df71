/*
 * Models RMN mode as idle, showing content with its mode flag, or failed with the cause.
 */
package com.belvelix.searchresults.ui.model

sealed class RmnModeState {
    data object Idle : RmnModeState()

    data class DisplayingContent(
        val isRmnMode: Boolean,
    ) : RmnModeState()

    data class Error(
        val throwable: Throwable,
    ) : RmnModeState()
}
