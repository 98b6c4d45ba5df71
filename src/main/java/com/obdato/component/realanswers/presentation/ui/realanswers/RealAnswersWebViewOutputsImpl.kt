package com.obdato.component.realanswers.presentation.ui.realanswers

/**
 * Data class holding outputs for RealAnswers WebView operations.
 * Contains function references for various WebView events and callbacks.
 */
data class RealAnswersWebViewOutputsImpl(
    override val onNavigate: (String) -> Unit,
    override val onClose: () -> Unit,
    override val onError: (Int) -> Unit,
    override val onWebViewReady: (String) -> Unit,
    override val onPageLoaded: () -> Unit,
    override val onFabOffsetUpdate: (Int) -> Unit,
    override val onOpenChat: () -> Unit,
    override val onFocusOnInput: () -> Unit,
    override val onForwardMessageToChat: (String) -> Unit,
    override val onSeedClick: ((phase: String, idx: String) -> Unit)?
) : RealAnswersWebViewOutputs
