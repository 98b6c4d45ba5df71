/*
 * Declares the callbacks a RealAnswers WebView reports through. Only onSeedClick is nullable, so
 * callers must check it before passing a phase and index.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

/**
 * Outputs interface for RealAnswers WebView component
 */
interface RealAnswersWebViewOutputs {
    val onNavigate: (String) -> Unit
    val onClose: () -> Unit
    val onError: (Int) -> Unit
    val onWebViewReady: (String) -> Unit
    val onPageLoaded: () -> Unit
    val onFabOffsetUpdate: (Int) -> Unit
    val onOpenChat: () -> Unit
    val onFocusOnInput: () -> Unit
    val onForwardMessageToChat: (String) -> Unit
    val onSeedClick: ((phase: String, idx: String) -> Unit)?
}
