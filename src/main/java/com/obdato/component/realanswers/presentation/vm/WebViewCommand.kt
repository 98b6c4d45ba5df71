package com.obdato.component.realanswers.presentation.vm

import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.RealAnswersPagePayload

/**
 * Sealed class for commands to send to WebView
 */
sealed class WebViewCommand {
    /**
     * Command to dispatch the initial payload for a page
     */
    data class DispatchInit(
        val pageName: RealAnswersPageName,
        val payload: RealAnswersPagePayload
    ) : WebViewCommand()
    
    /**
     * Command to dispatch an update payload for a page
     */
    data class DispatchUpdate(
        val pageName: RealAnswersPageName,
        val payload: RealAnswersPagePayload
    ) : WebViewCommand()
    
    /**
     * Command to send a pre-formatted message string to the WebView
     */
    data class SendMessage(val message: String) : WebViewCommand()
}
