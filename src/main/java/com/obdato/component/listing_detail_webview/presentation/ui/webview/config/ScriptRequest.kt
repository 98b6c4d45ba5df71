package com.obdato.component.listing_detail_webview.presentation.ui.webview.config

/**
 * Sealed, so every subtype must be declared in this module and package.
 */
sealed class ScriptRequest
