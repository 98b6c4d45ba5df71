package com.obdato.component.realanswers.presentation.ui.realanswers

/**
 * Immutable data class holding input data for RealAnswers WebView operations.
 */
data class RealAnswersWebViewInputsImpl(
    override val memberId: String?,
    override val visitorId: String?,
    override val threadId: String?
) : RealAnswersWebViewInputs
