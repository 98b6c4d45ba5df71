/*
 * Drives the assistant's state holder through its events in order and checks the web-view commands
 * it queues. Only the JS-action mapper and the chat-ready gate are real. The other collaborators
 * are `unused` objects with fixed answers, such as a current user with visitor id visitor-1, a
 * view mode of false and thread id thread-1.
 */
package com.obdato.component.realanswers.presentation.state

import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor.user_provider_service.domain.model.User
import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.obdato.component.realanswers.domain.model.HomePayload
import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.usecase.ChatKitReadyGateUseCaseImpl
import com.obdato.component.realanswers.domain.usecase.MapJsActionToEventUseCaseImpl
import com.obdato.component.realanswers.domain.usecase.RealAnswersUseCases
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent
import com.obdato.component.realanswers.presentation.vm.WebViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.unused

/**
 * The AI assistant's drawer, once opened on a page and its web chat ready, sends the chat the page's context
 * and then the user's question.
 */
class RealAnswersStateHolderTest {

    @Test
    fun theChatGetsThePageThenTheQuestion() {
        // Unconfined runs the coroutines the holder launches inside each onEvent call. The
        // commands are therefore queued by the time the events return, with no looper to idle.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val assistant = RealAnswersStateHolder(
            unused(),
            unused<UserProviderService>(mapOf("getCurrentUser" to MutableStateFlow(User(clientVisitorId = "visitor-1")))),
            unused<SrpViewModeProvider>(mapOf("getViewModeFlow" to MutableStateFlow(false))),
            RealAnswersUseCases(
                MapJsActionToEventUseCaseImpl(), ChatKitReadyGateUseCaseImpl(),
                unused(mapOf("invoke" to flowOf(Result.success(true)))), unused(mapOf("invoke" to emptyFlow<Nothing>())),
                unused(mapOf("getThreadId" to "thread-1")),
            ),
            scope,
        )
        val home = HomePayload()

        assistant.onEvent(RealAnswersUiEvent.SetPageContext(RealAnswersPageName.HomePage, home))
        assistant.onEvent(RealAnswersUiEvent.DrawerOpened)
        assistant.onEvent(RealAnswersUiEvent.PageLoadStateChanged(true, "page-1"))
        // The ready signal names the same page id as the load above.
        assistant.onEvent(RealAnswersUiEvent.ChatKitReadyReceived("page-1"))
        assistant.onEvent(RealAnswersUiEvent.SendMessage("Homes near a park?"))

        // Exactly two commands, in order: the page's context first, then the question.
        assertEquals(
            listOf(WebViewCommand.DispatchInit(RealAnswersPageName.HomePage, home), WebViewCommand.SendMessage("Homes near a park?")),
            assistant.uiState.value.pendingCommands,
        )
        // Stops whatever the holder still runs on the scope.
        scope.cancel()
    }
}
