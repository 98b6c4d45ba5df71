package com.obdato.component.listing_detail_webview.presentation.model.events

/**
 * One-off events the web listing page's view model hands to its activity: a native screen to
 * open (NativeNavigation) or a url for the browser or a custom tab.
 */
sealed interface WebViewUiEvent {
    data class OpenExternalBrowser(val url: String) : WebViewUiEvent

    data class OpenChromeCustomTab(val url: String) : WebViewUiEvent
}
