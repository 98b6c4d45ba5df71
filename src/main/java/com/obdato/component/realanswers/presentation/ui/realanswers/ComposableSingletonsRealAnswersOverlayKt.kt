package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Singleton composables for the RealAnswers overlay.
 */
object ComposableSingletonsRealAnswersOverlayKt {

    /**
     * Composable lambda that shows the RealAnswers WebView with the given modifier.
     */
    val overlayContent: @Composable (Modifier) -> Unit = { modifier ->
        RealAnswersWebView(modifier = modifier)
    }
}
