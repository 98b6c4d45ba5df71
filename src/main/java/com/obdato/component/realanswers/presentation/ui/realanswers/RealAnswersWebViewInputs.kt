package com.obdato.component.realanswers.presentation.ui.realanswers

/**
 * Inputs interface for RealAnswers WebView component
 */
interface RealAnswersWebViewInputs {
    /**
     * All three IDs are nullable, so consumers must handle any of them being absent.
     */
    val threadId: String?
    val visitorId: String?
    val memberId: String?
}
