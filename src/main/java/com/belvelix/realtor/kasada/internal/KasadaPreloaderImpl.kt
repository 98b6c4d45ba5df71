/*
 * Loads a fixed page in a hidden WebView once the feature flag allows it and the repository shows
 * no earlier preload. preload() makes both checks on the application scope, then switches to the
 * main dispatcher to build the WebView. Each WebView callback, and the timeout, passes an event to
 * the KasadaPreloadSession, which returns a list of commands. processCommands carries those
 * commands out by cancelling or posting runnables, recording the preload and destroying the
 * WebView. activeSession holds the posted runnables so later commands can remove them, and it
 * blocks a second preload while one is running.
 */
package com.belvelix.realtor.kasada.internal

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.kasada.KasadaPreloader
import com.belvelix.realtor.kasada.ui.KasadaWebViewFactory
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsKasadaPreauthEnabledSafeUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Instrumented
@Singleton
class KasadaPreloaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kasadaPreloadRepository: KasadaPreloadRepository,
    private val isKasadaPreauthEnabledSafe: IsKasadaPreauthEnabledSafeUseCase,
    private val kasadaWebViewFactory: KasadaWebViewFactory,
    private val rdcTrackerManager: RDCTrackerManager,
    private val coroutineConfig: KasadaPreloaderCoroutineConfig,
) : KasadaPreloader {
    /**
     * Non-null from the start of a preload until a DestroyWebView command runs or setup throws;
     * startPreloadOnMain returns early while it is set.
     */
    private var activeSession: ActiveSession? = null

    private fun startPreload() {
        // Set before the WebView is built, so if anything below throws, startPreloadOnMain resets
        // it to null and logs the error.
        val sessionState = ActiveSession(KasadaPreloadSession())
        activeSession = sessionState

        val webView = kasadaWebViewFactory.create(context)
        // The client holds this sessionState rather than reading activeSession, so its callbacks
        // keep driving their own session even after activeSession is cleared.
        webView.webViewClient = createWebViewClient(sessionState)

        // Give up on the preload if the page does not settle within 15 seconds.
        val timeoutRunnable = Runnable {
            processCommands(webView, sessionState.session.onTimeout(), sessionState)
        }
        // Stored so that a CancelTimeout command can remove it with removeCallbacks before it
        // fires.
        sessionState.timeout = timeoutRunnable
        webView.postDelayed(timeoutRunnable, 15000L)

        // Loading starts only after the client and the timeout are attached.
        webView.loadUrl("https://www.homes-portal.example/miscellaneous/kasada-init")
    }

    private fun createWebViewClient(sessionState: ActiveSession): WebViewClient =
        object : WebViewClient() {
            override fun onPageFinished(
                view: WebView,
                url: String,
            ) {
                val commands = sessionState.session.onPageFinished()
                processCommands(view, commands, sessionState)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // A null request counts as a subresource error, not a main-frame error.
                val isMainFrame = request?.isForMainFrame == true
                val commands = sessionState.session.onError(isMainFrame)
                processCommands(view, commands, sessionState)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                val isMainFrame = request?.isForMainFrame == true
                // The status code is passed as null when the response is missing.
                val commands = sessionState.session.onHttpError(isMainFrame, errorResponse?.statusCode)
                processCommands(view, commands, sessionState)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?,
            ): Boolean {
                // The session decides whether to block this navigation (true stops the WebView
                // from loading it) and which commands to run first.
                val (shouldBlock, commands) = sessionState.session.onShouldOverrideUrlLoading(request?.url?.toString())
                processCommands(view, commands, sessionState)
                return shouldBlock
            }
        }

    /**
     * Runs commands in list order on the given view; runnables posted here later call back into
     * this method with the session's follow-up commands.
     */
    private fun processCommands(
        view: WebView?,
        commands: List<KasadaPreloadSession.Command>,
        sessionState: ActiveSession,
    ) {
        // Without a WebView no command is carried out.
        if (view == null) return
        commands.forEach { command ->
            when (command) {
                is KasadaPreloadSession.Command.CancelTimeout -> {
                    // Removing and clearing the stored runnable stops a later timeout from
                    // reaching session.onTimeout.
                    sessionState.timeout?.let { view.removeCallbacks(it) }
                    sessionState.timeout = null
                }

                is KasadaPreloadSession.Command.ScheduleDelayedDestroy -> {
                    // When the delay passes, the commands returned by onScheduledDestroy go
                    // through this same method.
                    val scheduledDestroyRunnable =
                        Runnable {
                            val destroyCommands = sessionState.session.onScheduledDestroy()
                            processCommands(view, destroyCommands, sessionState)
                        }
                    sessionState.scheduledDestroy = scheduledDestroyRunnable
                    // A delayMs of 2000, for example, runs onScheduledDestroy about two seconds
                    // after this command.
                    view.postDelayed(scheduledDestroyRunnable, command.delayMs)
                }

                is KasadaPreloadSession.Command.MarkPreloaded -> {
                    markPreloaded()
                }

                is KasadaPreloadSession.Command.DestroyWebView -> {
                    // A pending delayed destroy is removed so it cannot call into the session
                    // after this teardown.
                    sessionState.scheduledDestroy?.let { view.removeCallbacks(it) }
                    sessionState.scheduledDestroy = null
                    // Clearing this lets the next preload() start a new session, even though this
                    // WebView is torn down on a later turn of the main loop.
                    activeSession = null
                    // Posted rather than run inline, so stopLoading and destroy happen after the
                    // current WebViewClient callback has returned.
                    view.post {
                        view.stopLoading()
                        view.destroy()
                    }
                }
            }
        }
    }

    private fun markPreloaded() {
        // Runs on the application scope, apart from the WebView's lifetime; isAlreadyPreloaded
        // reads this record to skip later preloads.
        coroutineConfig.applicationScope.launch {
            kasadaPreloadRepository.markPreloaded()
        }
    }

    /**
     * Sends the exception message under the error attribute, or the fallback text when the message
     * is null.
     */
    private fun logKasadaPreloadFailure(e: Throwable) {
        rdcTrackerManager.logEvent(
            event =
                TrackingEvent.Custom(
                    action = Action.KASADA_PRELOAD_FAILURE,
                    attributes =
                        mapOf(
                            KasadaPreloaderImpl.ATTRIBUTE_ERROR to (e.message ?: KasadaPreloaderImpl.UNKNOWN_ERROR),
                        ),
                    group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW,
                ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }

    private suspend fun isAlreadyPreloaded(): Boolean {
        return kasadaPreloadRepository.isAlreadyPreloaded()
    }

    /**
     * Skips the call while a session is active; any throwable from setup is caught, the session is
     * cleared and the failure is logged.
     */
    internal fun startPreloadOnMain() {
        if (activeSession != null) return
        try {
            startPreload()
        } catch (e: Throwable) {
            activeSession = null
            logKasadaPreloadFailure(e)
        }
    }

    override fun preload() {
        // Both checks run on the application scope, and only the WebView setup moves to the main
        // dispatcher, because WebView must be used on the UI thread.
        coroutineConfig.applicationScope.launch {
            val enabled = isKasadaPreauthEnabledSafe()
            if (!enabled) {
                return@launch
            }
            val alreadyPreloaded = isAlreadyPreloaded()
            if (alreadyPreloaded) {
                return@launch
            }
            withContext(coroutineConfig.mainDispatcher) {
                startPreloadOnMain()
            }
        }
    }

    /**
     * A mutable holder that pairs one session with the runnables currently posted on its WebView,
     * so commands cancel exactly those runnables.
     */
    private class ActiveSession(
        val session: KasadaPreloadSession,
        var scheduledDestroy: Runnable? = null,
        var timeout: Runnable? = null,
    )

    private companion object {
        const val ATTRIBUTE_ERROR = "error"
        const val UNKNOWN_ERROR = "Unknown error"
    }
}
