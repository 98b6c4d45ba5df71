/*
 * Runs the chat socket service against the stub server, with a badge store backed by the app's
 * settings data store. Handling one new chat sets the badge to 1. The last-viewed update is then
 * run with the service, and it must both clear the badge and get the socket connected. The
 * connection state is polled on the idle clock until it reports Connected; only then are the URL
 * and the badge count checked.
 */
package com.obdato.functional.agent.data.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor_core.di.DispatcherModule
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import com.obdato.functional.agent.data.internal.ChatBadgeRepositoryImpl
import com.obdato.functional.agent.di.ChatBadgeModule
import com.obdato.functional.agent.di.WebSocketClientModule
import com.obdato.functional.agent.domain.internal.HandleNewChatUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateChatLastViewedUseCaseImpl
import com.obdato.functional.agent.domain.model.WebSocketConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.useStubServer
import testsupport.idleClock

/**
 * Visiting the Chat tab marks the chat read and opens the chat socket (the app's client, at the address the
 * QA environment names: the stub chat socket).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatWebSocketServiceImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    init {
        // Runs before the service property below, since initializers and init blocks run in the
        // order written, so the service is built while the stub server is in place.
        useStubServer(context)
    }

    private val service = ChatWebSocketServiceImpl(
        context,
        WebSocketClientModule.provideOkHttpClient(),
        ChatBadgeModule.provideConnectivityManager(context),
        ChatBadgeModule.provideProcessLifecycleOwner(),
        DispatcherModule.providesApplicationScope(),
    )

    /**
     * Current connection state, read without waiting for a change.
     */
    private fun state() = service.observeConnectionState().value

    @Test
    fun visitingTheChatTabClearsTheBadgeAndConnectsTheSocket() = runBlocking {
        val badges = ChatBadgeRepositoryImpl(SettingsDataStoreImpl(context))
        // first() collects one emission, enough to record one new chat.
        HandleNewChatUseCaseImpl(badges, Dispatchers.Unconfined)().first()
        assertEquals(1, badges.observeBadgeCount().first())

        // The use case is handed the service, and this one call is expected to reset the badge and
        // start the connection.
        assertTrue(UpdateChatLastViewedUseCaseImpl(badges, service, Dispatchers.Unconfined)().first().isSuccess)
        idleClock { state() is WebSocketConnectionState.Connected }

        // Connected carries the socket address the stub server setup points the client at.
        assertEquals(WebSocketConnectionState.Connected("http://localhost:8322/socket"), state())
        assertEquals(0, badges.observeBadgeCount().first())
    }
}
