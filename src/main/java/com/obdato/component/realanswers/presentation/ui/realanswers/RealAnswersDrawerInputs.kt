package com.obdato.component.realanswers.presentation.ui.realanswers

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/**
 * Inputs the drawer gets from its host. webView and textInputFocusRequester may be null, so
 * callers must handle their absence.
 */
interface RealAnswersDrawerInputs {
    /**
     * Composable for the WebView overlay content.
     */
    val webViewContent: @Composable (Modifier) -> Unit

    /**
     * Reference to the underlying WebView used in the Drawer overlay content.
     */
    val webView: WebView?

    /**
     * Focus requester for the text input.
     */
    val textInputFocusRequester: FocusRequester?

    /**
     * Indicates whether the Drawer is open
     */
    val isOpen: Boolean
}
