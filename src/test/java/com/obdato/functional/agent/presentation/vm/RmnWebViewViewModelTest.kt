/*
 * Checks that the Chat web view model turns an InitializeChat event into a ShowingContent state
 * carrying the chat page URL, the token from a fixed token flow, and the event's own load and
 * dispose scripts. The view model runs on Dispatchers.Unconfined, and the main looper is drained
 * after the event, so the state is settled before it is read. The same content must then also be
 * held by contentState.
 */
package com.obdato.functional.agent.presentation.vm

import android.app.Application
import android.os.Looper
import com.belvelix.foundation.analytics.usecase.TraceSession
import com.obdato.functional.agent.domain.model.RmnWebViewUrlHolder
import com.obdato.functional.agent.domain.usecase.ApplyModalTriggerCorrelationUseCase
import com.obdato.functional.agent.domain.usecase.CorrelateAnalyticsEventsUseCase
import com.obdato.functional.agent.domain.usecase.GetWebViewAuthTokenJs
import com.obdato.functional.agent.domain.usecase.HandleUrlNavigationUseCase
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.model.states.RmnWebViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** The Chat tab's web view opens the agent chat page with the user's token and the chat's open/close scripts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RmnWebViewViewModelTest {

    @Test
    fun chatOpensTheChatPageWithTheUsersToken() {
        // The cookie use case reports success and the message parser emits nothing, so only the
        // token flow feeds the content; the initial URL is not passed in and comes from the view
        // model or its default url holder.
        val viewModel = RmnWebViewViewModel(
            setVisitorIdCookieUseCase = { flowOf(true) },
            getWebViewAuthTokenJs = object : GetWebViewAuthTokenJs { override fun invoke() = flowOf<String?>("token-1") },
            parseZenMessageUseCase = { emptyFlow() },
            handleUrlNavigationUseCase = unused<HandleUrlNavigationUseCase>(),
            correlateAnalyticsEventsUseCase = unused<CorrelateAnalyticsEventsUseCase>(),
            applyModalTriggerCorrelationUseCase = unused<ApplyModalTriggerCorrelationUseCase>(),
            traceSession = unused<TraceSession>(),
            dispatcher = Dispatchers.Unconfined,
            urlHolder = RmnWebViewUrlHolder(),
        )
        val chat = RmnWebViewEvent.InitializeChat()

        viewModel.onEvent(chat)
        // Work posted to the main looper runs only when Robolectric's paused looper is idled, so
        // reading state before this could see an earlier state.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test with a ClassCastException if the state is anything other than
        // ShowingContent.
        val content = viewModel.state.value as RmnWebViewState.ShowingContent
        assertEquals(
            listOf("https://plus-chat.example", "token-1", chat.onPageLoadScript, chat.onDisposeScript),
            listOf(content.initialUrl, content.accessToken, content.onPageLoadScript, content.onDisposeScript),
        )
        assertEquals(content, viewModel.contentState.value)
    }
}
