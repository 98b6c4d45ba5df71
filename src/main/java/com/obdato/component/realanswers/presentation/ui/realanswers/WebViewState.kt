package com.obdato.component.realanswers.presentation.ui.realanswers

// Sealed class for WebView loading state
sealed class WebViewState {
    object Loading : WebViewState()
    object Success : WebViewState()
    /**
     * Only Error carries data, and two Errors with the same code compare equal.
     */
    data class Error(val errorCode: Int) : WebViewState()
}
