package com.obdato.component.realanswers.presentation.vm

/**
 * State for tracking WebView synchronization
 */
data class WebViewSyncState(
    val isPageLoaded: Boolean = false,
    val hasDispatchedInit: Boolean = false,
    val queuedMessages: List<String> = emptyList(),
    val isChatKitReady: Boolean = false,
    val currentPageGeneration: String? = null
)
