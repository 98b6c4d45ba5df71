/*
 * Data-class implementation of RealAnswersDrawerInputs that holds the four values it is given;
 * generated equals and copy cover all four, including the WebView.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

data class RealAnswersDrawerInputsImpl(
    override val isOpen: Boolean,
    override val webView: WebView?,
    override val webViewContent: @Composable (Modifier) -> Unit,
    override val textInputFocusRequester: FocusRequester?,
) : RealAnswersDrawerInputs
