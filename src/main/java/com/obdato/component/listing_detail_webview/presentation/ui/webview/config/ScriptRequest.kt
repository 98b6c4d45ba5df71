package com.obdato.component.listing_detail_webview.presentation.ui.webview.config

/**
 * Sealed, so every subtype must be declared in this module and package.
 */
sealed class ScriptRequest {
    /**
     * A request runs once per id; the update skips an id it already processed.
     */
    abstract val id: Long
    abstract val script: String
}
