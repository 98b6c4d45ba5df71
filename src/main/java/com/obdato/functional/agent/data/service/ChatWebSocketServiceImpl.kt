/*
 * Keeps all connection state in one immutable WebSocketState, which is only replaced through
 * update; update also mirrors its status into the public flow. connect, the lifecycle callbacks,
 * the network callback and socket events change that state under this object's lock. Socket events
 * count only while their socket is the current one. A failure goes through retryOrStop, which
 * records it, gives up, or schedules a delayed reopenIfWanted that checks the state again before
 * opening. connect must run first, because it registers the network and lifecycle watchers.
 */
package com.obdato.functional.agent.data.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.di.ApplicationScope
import com.obdato.functional.rdc_agent.R
import com.obdato.functional.agent.di.ProcessLifecycle
import com.obdato.functional.agent.di.WebSocketClient
import com.obdato.functional.agent.domain.model.MaxRetriesExceededException
import com.obdato.functional.agent.domain.model.WebSocketConnectionState
import com.obdato.functional.agent.domain.service.ChatWebSocketService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The chat service's WebSocket. [connect] opens it; its state is kept in a [WebSocketState] and
 * published as the connection state. A failure or a retryable close opens it again after
 * [ReconnectPolicy]'s backoff until the policy gives up; a forbidden answer or a permanent close
 * code stops it. Going to the background closes the socket and coming back opens it again, and a
 * socket that failed while offline opens again when the network returns. An environment chosen in
 * the hidden settings names the socket's address (`chat_socket_url`).
 */
@Singleton
internal class ChatWebSocketServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @WebSocketClient private val okHttpClient: OkHttpClient,
    private val connectivityManager: ConnectivityManager,
    @ProcessLifecycle private val processLifecycleOwner: LifecycleOwner,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : ChatWebSocketService {

    private val reconnectPolicy = ReconnectPolicy()
    /**
     * Changed only through update, so this and connectionState always hold the same status.
     */
    private val state = MutableStateFlow(WebSocketState())
    private val connectionState = MutableStateFlow<WebSocketConnectionState>(WebSocketConnectionState.Disconnected)
    /**
     * The current socket; onSocketEvent acts only on events from this exact instance.
     */
    private var webSocket: WebSocket? = null
    /**
     * The pending delayed reopen; open and close cancel it so a stale retry can't open a second
     * socket.
     */
    private var reconnectJob: Job? = null
    /**
     * Makes the network callback and the lifecycle observer register only once; it is read and set
     * under connect's lock.
     */
    private var isMonitoring = false

    override fun observeConnectionState(): StateFlow<WebSocketConnectionState> = connectionState.asStateFlow()

    @Synchronized
    override fun connect() {
        startMonitoring()
        val current = state.value
        // A second connect while connected or connecting keeps the socket and its retry count.
        if (current.isOpenOrOpening()) return
        // Allows a manual reconnect after giving up: the Error status is neither open nor opening,
        // so this restarts at attempt 0 with retries enabled.
        update(current.copy(shouldReconnect = true, reconnectAttempt = 0))
        open()
    }

    private fun WebSocketState.isOpenOrOpening() =
        connectionStatus is WebSocketConnectionState.Connected || connectionStatus is WebSocketConnectionState.Connecting

    private fun update(next: WebSocketState) {
        state.value = next
        connectionState.value = next.connectionStatus
    }

    private fun open() {
        // In the background nothing opens, but shouldReconnect stays set, so the next onStart
        // opens the socket through reopenIfWanted.
        if (state.value.isAppInBackground) return
        reconnectJob?.cancel()
        // Connecting is published before the socket exists, so a connect or reopen that arrives
        // meanwhile sees it as opening and returns.
        update(
            state.value.copy(
                connectionStatus = WebSocketConnectionState.Connecting,
                connectingStartedAt = System.currentTimeMillis(),
            )
        )
        // Replacing the field makes onSocketEvent drop any events still arriving from an earlier
        // socket.
        webSocket = okHttpClient.newWebSocket(Request.Builder().url(socketUrl()).build(), Listener())
    }

    private fun socketUrl() = EnvironmentManager.resolveEnvironmentValue(context, CHAT_SOCKET_URL, R.array.chat_socket_url)

    /**
     * Nulling webSocket makes onSocketEvent drop this socket's later onClosed, so a background
     * close never reaches retryOrStop. shouldReconnect is left as it was, so coming back to the
     * foreground reopens the socket.
     */
    private fun close() {
        reconnectJob?.cancel()
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
        update(state.value.copy(connectionStatus = WebSocketConnectionState.Disconnected, connectingStartedAt = null))
    }

    /** Opens the socket again when it is wanted, not open and the app is in the foreground. */
    @Synchronized
    private fun reopenIfWanted() {
        val current = state.value
        if (current.shouldReconnect && !current.isAppInBackground && !current.isOpenOrOpening()) open()
    }

    /**
     * After a failure or a retryable close: the next attempt after the backoff, nothing while
     * offline (the network callback opens it), or the given up state.
     */
    private fun retryOrStop(failure: WebSocketConnectionState) {
        // Every branch clears connectingStartedAt along with setting the failure status.
        val current = state.value.copy(connectionStatus = failure, connectingStartedAt = null)
        val attempt = current.reconnectAttempt
        when {
            // When offline, in the background or not wanted, the failure is recorded without
            // counting an attempt; the network callback or onStart reopens later.
            !current.shouldReconnect || current.isAppInBackground || !isNetworkAvailable() -> update(current)
            // Checked with the count from before this retry is added.
            reconnectPolicy.shouldGiveUp(attempt) ->
                update(
                    current.copy(
                        connectionStatus = WebSocketConnectionState.Error(MaxRetriesExceededException()),
                        shouldReconnect = false,
                    )
                )
            else -> {
                // Example: the first failure after onOpen has attempt 0, so the count becomes 1
                // and the wait is computeBackoffDelay(0); the next failure waits
                // computeBackoffDelay(1).
                update(current.copy(reconnectAttempt = attempt + 1))
                val delayMs = reconnectPolicy.computeBackoffDelay(attempt, Random.Default)
                // Runs in the application scope so it outlives any screen; it is cancelled through
                // reconnectJob.
                reconnectJob = applicationScope.launch {
                    delay(delayMs)
                    // Checks the state again under the lock. During the delay the app may have
                    // gone to the background, a connect may have opened a socket, or a permanent
                    // close may have ended retries.
                    reopenIfWanted()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    private fun startMonitoring() {
        if (isMonitoring) return
        isMonitoring = true
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            object : ConnectivityManager.NetworkCallback() {
                // Called on the connectivity callback's thread; reopenIfWanted takes the lock and
                // ignores the event unless a reopen is wanted.
                override fun onAvailable(network: Network) = reopenIfWanted()
            }
        )
        // Lifecycle observers are added on the main thread.
        applicationScope.launch {
            processLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // The whole process's start and stop, not a single activity's, switch between
                // foreground and background.
                override fun onStart(owner: LifecycleOwner) = onForegroundChanged(isInBackground = false)

                override fun onStop(owner: LifecycleOwner) = onForegroundChanged(isInBackground = true)
            })
        }
    }

    @Synchronized
    private fun onForegroundChanged(isInBackground: Boolean) {
        // The flag is written before close or reopen, so open and retryOrStop read the new value.
        update(state.value.copy(isAppInBackground = isInBackground))
        if (isInBackground) close() else reopenIfWanted()
    }

    /** Events of a socket that was closed or replaced meanwhile are dropped. */
    @Synchronized
    private fun onSocketEvent(socket: WebSocket, handle: () -> Unit) {
        // Compared by identity, because a closed or replaced socket can still deliver callbacks on
        // OkHttp's thread.
        if (socket === webSocket) handle()
    }

    private inner class Listener : WebSocketListener() {
        /**
         * A successful open resets the retry count, so the next failure backs off from the start.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) = onSocketEvent(webSocket) {
            update(
                state.value.copy(
                    connectionStatus = WebSocketConnectionState.Connected(response.request.url.toString()),
                    reconnectAttempt = 0,
                    connectingStartedAt = null,
                    coldStartGateCompleted = true,
                )
            )
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close with the same code so OkHttp completes the handshake and
            // calls onClosed. This is not filtered, so old sockets finish closing too.
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = onSocketEvent(webSocket) {
            // Cleared before deciding, so the socket counts as gone for any reopen that follows.
            this@ChatWebSocketServiceImpl.webSocket = null
            // Permanent codes end retries until the next connect; other codes retry with backoff.
            if (ConnectionStateMachine.isPermanentCloseCode(code)) {
                update(state.value.copy(connectionStatus = WebSocketConnectionState.Disconnected, shouldReconnect = false))
            } else {
                retryOrStop(WebSocketConnectionState.Disconnected)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = onSocketEvent(webSocket) {
            this@ChatWebSocketServiceImpl.webSocket = null
            // A forbidden status stops retries and counts an auth failure; every other failure
            // goes to retryOrStop.
            if (response?.code in forbiddenStatusCodes) {
                update(
                    state.value.copy(
                        connectionStatus = WebSocketConnectionState.Error(t),
                        shouldReconnect = false,
                        authFailureCount = state.value.authFailureCount + 1,
                    )
                )
            } else {
                retryOrStop(WebSocketConnectionState.Error(t))
            }
        }
    }

    private companion object {
        /**
         * Name passed to resolveEnvironmentValue together with the chat_socket_url array.
         */
        const val CHAT_SOCKET_URL = "wss://chat.service.example/socket"
        /**
         * The standard WebSocket code for a normal closure.
         */
        const val NORMAL_CLOSURE = 1000
    }
}
