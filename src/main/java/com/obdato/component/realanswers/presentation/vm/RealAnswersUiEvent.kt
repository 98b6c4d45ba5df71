/*
 * Lists every input the RealAnswers screen sends to its view model as a sealed subtype, so the
 * state holder receiving them through onEvent can handle the whole set exhaustively.
 */
package com.obdato.component.realanswers.presentation.vm

import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.RealAnswersPagePayload
import com.obdato.component.realanswers.domain.model.SeedSource

sealed class RealAnswersUiEvent {
    data class SetPageContext(
        val pageName: RealAnswersPageName,
        val payload: RealAnswersPagePayload
    ) : RealAnswersUiEvent()
    /**
     * Records which seed was picked, by position and text, and the SeedSource it came from.
     */
    data class SeedSelected(
        val position: Int,
        val seedText: String,
        val source: SeedSource
    ) : RealAnswersUiEvent()
    data class SendMessage(val message: String) : RealAnswersUiEvent()
    data class BridgeMessageReceived(val messageJson: String) : RealAnswersUiEvent()
    data class CommandsExecuted(val executedCount: Int) : RealAnswersUiEvent()
    data class NavigationConsumed(val consumedCount: Int) : RealAnswersUiEvent()
    data class ChatKitReadyReceived(val generation: String) : RealAnswersUiEvent()
    /**
     * generation defaults to null, so a load change can be reported without one.
     */
    data class PageLoadStateChanged(
        val isLoaded: Boolean,
        val generation: String? = null
    ) : RealAnswersUiEvent()
    data class WebViewErrorOccurred(val errorCode: Int) : RealAnswersUiEvent()
    data object DrawerOpened : RealAnswersUiEvent()
    data object DrawerDismissed : RealAnswersUiEvent()
}
