/*
 * Keeps one WebView for the whole app, moves it between screen containers, loads the page when
 * auth and thread state allow it, and relays state-holder commands into it. ensureInitialized
 * builds the WebView once and then starts two flows on the application scope, which run
 * loadUrlIfNeeded and dispatchCommands on the main thread. The WebView's context is a
 * MutableContextWrapper whose base is the current Activity while attached and the application
 * context otherwise. Each page start injects localStorage values and a ready detector, and the
 * page answers through the RealAssistNative and AndroidAuth JavaScript interfaces, whose calls
 * become state-holder events.
 */
@file:SuppressLint("SetJavaScriptEnabled")

package com.obdato.component.realanswers.presentation.ui.realanswers

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.ViewCompat
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.ApplicationScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks
import com.obdato.component.realanswers.presentation.state.RealAnswersStateHolder
import com.obdato.component.realanswers.presentation.vm.AuthState
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent
import com.obdato.component.realanswers.presentation.vm.WebViewCommand
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Builds a script that calls RealAssistNative.onChatKitReady(generation) at most once per page, as
 * soon as window.RdcChatKit.isInitialized is true. It checks at once, then after every DOM
 * mutation and on every animation frame until it fires. The window flag stops a second injection
 * into the same page from installing again. JSONObject.quote turns the generation into a
 * JavaScript string literal.
 */
internal fun readyScript(generation: String): String =
    """
        (function(gen){
            if (window.__rdcChatKitReadyInstalled) return;
            window.__rdcChatKitReadyInstalled = true;
            var fired = false;
            function notify() {
                if (fired) return false;
                try {
                    if (window.RdcChatKit && window.RdcChatKit.isInitialized) {
                        fired = true;
                        if (window.RealAssistNative && window.RealAssistNative.onChatKitReady) {
                            window.RealAssistNative.onChatKitReady(gen);
                        }
                        return true;
                    }
                } catch (e) { /* RdcChatKit may throw during mount; retry via observer */ }
                return false;
            }
            if (notify()) return;
            var observer = new MutationObserver(function(){ if (notify()) observer.disconnect(); });
            observer.observe(document.documentElement, {childList:true, subtree:true, attributes:true});
            var rafCheck = function(){
                if (fired) { observer.disconnect(); return; }
                if (notify()) observer.disconnect(); else requestAnimationFrame(rafCheck);
            };
            requestAnimationFrame(rafCheck);
        })(${JSONObject.quote(generation)});
    """.trimIndent()

/**
 * Walks the ContextWrapper chain from the view's context until it finds an Activity, and returns
 * null when the chain ends without one.
 */
internal fun View.findActivity(): Activity? {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

@Instrumented
@Singleton
class RealAnswersWebViewHost @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val stateHolder: RealAnswersStateHolder,
    private val eventDispatcher: RealAnswersEventDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope
) : Application.ActivityLifecycleCallbacks {
    /**
     * Set once by createWebView and never cleared in this class; every handler returns early while
     * it is null.
     */
    private var webView: WebView? = null
    private var container: ViewGroup? = null
    private var activity: Activity? = null
    /**
     * The URL last passed to loadUrl; loadUrlIfNeeded compares against it to skip reloads.
     */
    private var lastLoadedUrl: String? = null

    // Guards ensureInitialized so the WebView and its observers are set up only once.
    private var initialized = false

    // Written on Main in loadUrlIfNeeded; also read from the JavaScript bridge thread by AndroidAuth.
    private val authToken = AtomicReference<String?>(null)

    // True while the last auth state was Ready. Read in injectThreadAndAuth and by the AndroidAuth bridge.
    private val tokenReady = AtomicBoolean(false)

    /**
     * Needed for onActivityDestroyed to run; without it a destroyed Activity stays the WebView's
     * base context until some detach.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    fun attach(
        activity: Activity,
        container: ViewGroup
    ) {
        // The first attach builds the WebView and starts the observers.
        ensureInitialized()
        val currentWebView = webView ?: return
        (currentWebView.context as? MutableContextWrapper)?.baseContext = activity
        // The base context has already been switched to this Activity, so it is updated even when
        // the view does not move.
        val currentParent = currentWebView.parent as? ViewGroup
        if (currentParent == container) {
            return
        }
        // A View can have only one parent, so it must leave the old container before addView, or
        // addView throws IllegalStateException.
        currentParent?.removeView(currentWebView)
        container.addView(
            currentWebView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        this.container = container
        this.activity = activity
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Only the Activity recorded by the last attach that moved the view counts; when any other
        // Activity is destroyed, the WebView stays where it is.
        if (this.activity == activity) {
            detach()
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    @Synchronized
    fun detach(expectedContainer: ViewGroup? = null) {
        val currentWebView = webView ?: return
        val currentParent = currentWebView.parent as? ViewGroup
        // A caller that passes its container detaches only if the WebView is still there, so
        // disposing an old screen does not pull the WebView out of a newer one.
        if (expectedContainer != null && currentParent != expectedContainer) {
            return
        }
        // After removal, the base context goes back to the application, so the WebView no longer
        // references the Activity.
        currentParent?.removeView(currentWebView)
        container = null
        activity = null
        (currentWebView.context as? MutableContextWrapper)?.baseContext =
            applicationContext
    }

    @Synchronized
    fun ensureInitialized() {
        // The flag is set before the work, so a later call does nothing even if the first call
        // threw.
        if (initialized) return
        initialized = true

        // The WebView must exist before the observers start, because their handlers return early
        // while webView is null.
        createWebView()
        observeAuthForUrlLoad()
        observePendingCommands()
    }

    private fun observeAuthForUrlLoad() {
        // distinctUntilChanged on the (authState, threadId) pair lets only a change in either one
        // reach loadUrlIfNeeded. The work switches to Main because WebView methods must run on its
        // thread.
        stateHolder.uiState
            .map { it.authState to it.threadId }
            .distinctUntilChanged()
            .onEach { (authState, threadId) ->
                withContext(Dispatchers.Main.immediate) {
                    loadUrlIfNeeded(authState, threadId)
                }
            }
            .launchIn(applicationScope)
    }

    private fun observePendingCommands() {
        // An identical pending list emitted again is ignored; each new list runs dispatchCommands
        // on Main.
        stateHolder.uiState
            .map { it.pendingCommands }
            .distinctUntilChanged()
            .onEach { commands ->
                withContext(Dispatchers.Main.immediate) {
                    dispatchCommands(commands)
                }
            }
            .launchIn(applicationScope)
    }

    private fun loadUrlIfNeeded(authState: AuthState, threadId: String) {
        // Always keep tracking state up to date — token changes take effect regardless of Pending.
        val readyState = authState as? AuthState.Ready
        authToken.set(readyState?.token)
        tokenReady.set(readyState != null)

        val currentWebView = webView ?: return
        // Pending clears lastLoadedUrl, so the next non-Pending state reloads even an unchanged
        // URL. Example: Ready with thread t1 loads the base with threadId=t1, Pending followed by
        // Ready loads it again, and a new Ready token with the same thread reloads nothing but
        // still updates authToken.
        if (authState is AuthState.Pending) {
            lastLoadedUrl = null
            RealtorLog.d(TAG, "Auth pending, deferring loadUrl")
            return
        }

        val resolvedUrl = RealAnswersWebViewConfig.resolveUrl(applicationContext)
        val baseUrl = RealAnswersWebViewConfig.appendThreadId(resolvedUrl, threadId)
        if (lastLoadedUrl == baseUrl) {
            return
        }

        // A state that is neither Ready nor Pending still loads the page, with no headers.
        val authHeaders = readyState?.headers ?: emptyMap()
        lastLoadedUrl = baseUrl
        RealtorLog.d(TAG, "Loading URL (auth ready or threadId changed): $baseUrl")
        // Report the load to New Relic right before loadUrl; runs on Main via withContext(Dispatchers.Main.immediate).
        WebViewInstrumentationCallbacks.loadUrlCalled(currentWebView)
        // Pass the auth headers with the page load.
        currentWebView.loadUrl(baseUrl, authHeaders)
    }

    private fun dispatchCommands(commands: List<WebViewCommand>) {
        if (commands.isEmpty()) {
            return
        }
        val currentWebView = webView ?: return
        var executedCount = 0
        try {
            // Commands run in list order and stop at the first exception. Example: with three
            // commands where the second throws, executedCount ends at 2, CommandsExecuted(2) is
            // sent, and the third is not run in this pass.
            commands.forEach { command ->
                when (command) {
                    is WebViewCommand.DispatchInit -> eventDispatcher.dispatchInit(
                        currentWebView,
                        command.pageName,
                        command.payload
                    )

                    is WebViewCommand.DispatchUpdate -> eventDispatcher.dispatchUpdate(
                        currentWebView,
                        command.pageName,
                        command.payload
                    )

                    is WebViewCommand.SendMessage -> eventDispatcher.dispatchSendMessage(
                        currentWebView,
                        command.message
                    )
                }
                executedCount += 1
            }
        } catch (ex: Exception) {
            RealtorLog.logException(
                ex,
                Action.REALANSWERS_BRIDGE_DISPATCH_ERROR,
                DevAnalyticGroup.REALANSWERS
            )
            // The failing command also counts as executed so it is consumed.
            executedCount += 1
        } finally {
            if (executedCount > 0) {
                stateHolder.onEvent(RealAnswersUiEvent.CommandsExecuted(executedCount))
            }
        }
    }

    private fun createWebView() {
        if (webView != null) return

        // Building the WebView on a mutable wrapper around the application context lets attach and
        // detach swap an Activity in and out without recreating the view.
        val wrapper = MutableContextWrapper(applicationContext)

        val wv = WebView(wrapper)

        // JavaScript is needed for both bridges and the injected scripts, and DOM storage for the
        // localStorage writes in injectThreadAndAuth.
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        wv.settings.cacheMode = WebSettings.LOAD_DEFAULT
        wv.settings.databaseEnabled = true
        ViewCompat.setNestedScrollingEnabled(wv, true)

        val bridge = RealAssistNativeBridge(
            onMessage = { json ->
                stateHolder.onEvent(RealAnswersUiEvent.BridgeMessageReceived(json))
            },
            onChatKitReadyCallback = { generation ->
                stateHolder.onEvent(RealAnswersUiEvent.ChatKitReadyReceived(generation))
            }
        )
        // The name must match window.RealAssistNative in readyScript.
        wv.addJavascriptInterface(bridge, "RealAssistNative")

        val authBridge = RealAssistAuthBridge(
            tokenSource = { authToken.get() },
            isAuthenticated = { tokenReady.get() }
        )
        // Page script reads the token through AndroidAuth.getToken on the JavaScript bridge
        // thread, which is why authToken and tokenReady are atomics.
        wv.addJavascriptInterface(authBridge, "AndroidAuth")

        // On each real page start, the localStorage values and the ready detector are injected and
        // the load state is reset with the new generation; onPageLoadStarted does nothing.
        wv.webViewClient = createWebViewClient(
            onPageStarted = { view, generation ->
                injectThreadAndAuth(view)
                injectChatKitReadyDetector(view, generation)
                stateHolder.onEvent(RealAnswersUiEvent.PageLoadStateChanged(false, generation))
            },
            onPageLoadStarted = { },
            onPageFinished = { stateHolder.onEvent(RealAnswersUiEvent.PageLoadStateChanged(isLoaded = true)) },
            onError = { code -> stateHolder.onEvent(RealAnswersUiEvent.WebViewErrorOccurred(code)) }
        )

        webView = wv
    }

    /**
     * Writes the threadId, and the auth token when one is available, into the page's localStorage.
     */
    private fun injectThreadAndAuth(view: WebView?) {
        if (view == null) return
        // quote keeps any quotes or backslashes in the threadId inside a JavaScript string
        // literal.
        val safeThreadId = JSONObject.quote(stateHolder.uiState.value.threadId)
        val threadJs = "localStorage.setItem('threadId', $safeThreadId);"

        val token = authToken.get()
        if (token != null) {
            // Store the bearer token in localStorage for the web app; the AndroidAuth bridge also exposes it.
            val safeBearer = JSONObject.quote("Bearer $token")
            // Stores the token with a Bearer prefix as access_token of a JSON object under
            // nativeAuthorizationObj, then writes the threadId in the same script.
            val authJs = """
                localStorage.setItem('nativeAuthorizationObj', JSON.stringify({access_token: $safeBearer}));
                $threadJs
            """.trimIndent()
            view.evaluateJavascript(authJs) {
                RealtorLog.d(TAG, "localStorage auth injection result: $it")
            }
        } else {
            view.evaluateJavascript(threadJs) {
                RealtorLog.d(TAG, "threadId injection result: $it")
            }
            // Ready without a token is unexpected; report it.
            if (tokenReady.get()) {
                RealtorLog.logException(
                    IllegalStateException("localStorage auth injection: token not ready at onPageStarted"),
                    Action.REALANSWERS_AUTH_FAILURE,
                    DevAnalyticGroup.REALANSWERS,
                    extras = mapOf("source" to "localStorage")
                )
            }
        }
    }

    private fun injectChatKitReadyDetector(
        view: WebView?,
        generation: String
    ) {
        if (view == null) return
        // Injected again on every page start; the script's window flag blocks a repeat only within
        // the same page.
        view.evaluateJavascript(readyScript(generation)) {
            RealtorLog.d(TAG, "chatKitReadyDetector injection result: $it")
        }
    }

    companion object {
        private const val TAG = "RealAnswersWebViewHost"
    }
}
