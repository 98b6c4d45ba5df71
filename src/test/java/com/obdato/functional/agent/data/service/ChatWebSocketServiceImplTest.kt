package com.obdato.functional.agent.data.service

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor_core.di.DispatcherModule
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import com.obdato.functional.agent.data.internal.ChatBadgeRepositoryImpl
import com.obdato.functional.agent.di.ChatBadgeModule
import com.obdato.functional.agent.di.WebSocketClientModule
import com.obdato.functional.agent.domain.internal.HandleNewChatUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateChatLastViewedUseCaseImpl
import com.obdato.functional.agent.domain.model.WebSocketConnectionState
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 59: visiting the Chat tab marks the chat read and opens the chat socket (the app's client, sent to a local
 * socket server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatWebSocketServiceImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerSocket(0, 10, InetAddress.getLoopbackAddress())
    private val requests = CopyOnWriteArrayList<String>()
    private val sockets = CopyOnWriteArrayList<Socket>()
    @Volatile private var accept = ""
    private val switching = { "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n" }

    private val service = ChatWebSocketServiceImpl(
        WebSocketClientModule.provideOkHttpClient().newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url("http://127.0.0.1:${server.localPort}/socket").build())
        }.build(),
        ChatBadgeModule.provideConnectivityManager(context),
        ChatBadgeModule.provideProcessLifecycleOwner(),
        DispatcherModule.providesApplicationScope(),
    )

    init {
        thread(isDaemon = true) {
            while (true) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                sockets += socket
                val reader = socket.getInputStream().bufferedReader()
                val headers = generateSequence { reader.readLine()?.takeIf { it.isNotEmpty() } }.toList()
                requests += headers.first()
                val key = headers.first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
                accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
                socket.getOutputStream().write(switching().toByteArray())
            }
        }
    }

    @After
    fun stop() = server.close()

    private fun state() = service.observeConnectionState().value

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun visitingTheChatTabClearsTheBadgeAndConnectsTheSocket() = runBlocking {
        val badges = ChatBadgeRepositoryImpl(SettingsDataStoreImpl(context))
        HandleNewChatUseCaseImpl(badges, Dispatchers.Unconfined)().first()
        assertEquals(1, badges.observeBadgeCount().first())

        assertTrue(UpdateChatLastViewedUseCaseImpl(badges, service, Dispatchers.Unconfined)().first().isSuccess)
        waitFor(5) { state() is WebSocketConnectionState.Connected }

        assertEquals(WebSocketConnectionState.Connected("http://127.0.0.1:${server.localPort}/socket"), state())
        assertEquals(listOf("GET /socket HTTP/1.1"), requests)
        assertEquals(0, badges.observeBadgeCount().first())
    }
}
