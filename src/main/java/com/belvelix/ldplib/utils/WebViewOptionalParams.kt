/*
 * Holds the boolean options for a web view screen; the last two default to false, so callers can
 * omit them.
 */
package com.belvelix.ldplib.utils

data class WebViewOptionalParams(
    val hideZoomControl: Boolean,
    val retainActivity: Boolean,
    val overrideUrlInExternal: Boolean,
    val displayXButton: Boolean,
    val hideTitle: Boolean,
    val showOverlayBackButton: Boolean = false,
    val hideToolbar: Boolean = false
)
