/*
 * Shows one long-lived WebView, owned by a singleton host, inside Compose, and builds the
 * WebViewClient that the host installs. The composable creates a full-size FrameLayout and asks
 * the host to attach the WebView to it at creation, on every update pass and on every ON_RESUME,
 * so it takes the WebView back if another screen moved it away. When it leaves composition it
 * stops observing the lifecycle and detaches, passing its own container so that a newer container
 * keeps the WebView. The client turns page starts, page finishes and main-frame errors into
 * callbacks and skips about:blank.
 */
@file:SuppressLint("SetJavaScriptEnabled")

package com.obdato.component.realanswers.presentation.ui.realanswers

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RealAnswersWebView(modifier: Modifier = Modifier) {
    val context = LocalContext.current.applicationContext
    // The host comes from the application component, so every use of this composable shares the
    // same host and the same WebView.
    val host = EntryPointAccessors.fromApplication(context, RealAnswersEntryPoint::class.java).webViewHost()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembered across recompositions: the factory sets it, the resume observer reads it, and
    // dispose clears it.
    val hostContainer = remember { AtomicReference<FrameLayout?>(null) }

    AndroidView(
        factory = { ctx ->
            FrameLayout(ctx).apply {
                layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                )
                hostContainer.set(this)
                // If no Activity is found in the context chain, nothing is attached here; the
                // update lambda and ON_RESUME try again.
                findActivity()?.let { host.attach(it, this) }
            }
        },
        modifier = modifier,
        update = { container -> container.findActivity()?.let { host.attach(it, container) } },
    )

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                hostContainer.get()?.let { container ->
                    container.findActivity()?.let { activity ->
                        try {
                            // attach takes the WebView out of whatever parent it has, so resuming
                            // this screen reclaims it from any container it was given in the
                            // meantime. A RuntimeException is logged here instead of being thrown
                            // out of the lifecycle callback.
                            host.attach(activity, container)
                        } catch (e: RuntimeException) {
                            RealtorLog.logException(e, Action.REALANSWERS_WEBVIEW_ERROR, DevAnalyticGroup.REALANSWERS)
                        }
                    }
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // getAndSet(null) hands this container over once, and detach ignores it if the WebView
            // now sits elsewhere. If the factory never ran, null is passed and the WebView is
            // removed from any parent.
            host.detach(hostContainer.getAndSet(null))
        }
    }
}

/**
 * Builds the client that turns WebView page events into the host's callbacks, logging each event
 * and reporting each resource error.
 */
internal fun createWebViewClient(
    onPageStarted: (WebView, String) -> Unit,
    onPageLoadStarted: () -> Unit,
    onPageFinished: () -> Unit,
    onError: (errorCode: Int) -> Unit,
): WebViewClient {
    return object : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            RealtorLog.d("RealAnswersWebView", "onPageStarted: $url")
            // Blank navigations produce no generation and no load callbacks.
            if (url == "about:blank") return
            // A new token is made for each real page start. The host embeds it in the ready
            // script, and that script's onChatKitReady call sends the same string back.
            val gen = "gen-${System.currentTimeMillis()}"
            onPageStarted.invoke(view, gen)
            onPageLoadStarted.invoke()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url)
            super.onPageFinished(view, url)
            RealtorLog.d("RealAnswersWebView", "onPageFinished: $url")
            if (url == "about:blank") return
            onPageFinished.invoke()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            val description = "${error?.errorCode} - ${error?.description}"
            RealtorLog.logException(
                RuntimeException("WebView error: $description"),
                Action.REALANSWERS_WEBVIEW_ERROR,
                DevAnalyticGroup.REALANSWERS,
            )
            // Only main-frame failures reach onError, with -1 when there is no error object;
            // subresource failures are only logged.
            if (request?.isForMainFrame == true) {
                onError.invoke(error?.errorCode ?: -1)
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            RealtorLog.w("RealAnswersWebView", "onReceivedSslError: ${error?.primaryError}")
            // RealAnswersWebViewConfig.isDebuggable decides whether the handler proceeds or the
            // base class handles the error.
            if (RealAnswersWebViewConfig.isDebuggable) {
                RealtorLog.d("RealAnswersWebView", "Debuggable build - bypassing SSL error for local dev server")
                handler?.proceed()
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }
}
