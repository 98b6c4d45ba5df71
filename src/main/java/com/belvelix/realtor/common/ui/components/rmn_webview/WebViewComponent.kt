/*
 * Hosts an Android WebView inside Compose and configures it from a WebViewSettings value. Page
 * lifecycle callbacks become WebViewUiEvent values passed to onUiEvent, and URL decisions go to
 * onShouldOverrideUrlLoading. After each page finishes, optional scripts run, and one script's
 * result goes to onReceivedEvaluatedJSData. Two remembered states connect the phases: the WebView
 * reference is read when the component is disposed, and the last loaded initialUrl stops the
 * update pass from reloading on every recomposition.
 */
package com.belvelix.realtor.common.ui.components.rmn_webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Defaults do nothing, and no URL is overridden; webViewSettings has no default and must be
 * supplied.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WebViewComponent(
    modifier: Modifier = Modifier,
    onReceivedEvaluatedJSData: (String) -> Unit = {},
    onShouldOverrideUrlLoading: (url: String) -> Boolean = { false },
    onUiEvent: (uiEvent: WebViewUiEvent) -> Unit = {},
    javascriptInterfaceProvider: () -> Any = { Unit },
    webViewSettings: WebViewSettings,
) {
    // Stays null until the factory runs, so the dispose script is skipped when no view was
    // created.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    // The initialUrl last handed to loadUrl, so navigation inside the page is left alone.
    val loadedInitialUrl = remember { mutableStateOf<String?>(null) }

    // Keyed on the script, so onDispose also runs when the script value changes, not only when the
    // component leaves composition.
    DisposableEffect(webViewSettings.onDisposeScript) {
        onDispose {
            webViewSettings.onDisposeScript?.let { script ->
                try {
                    // If the view is already detached this throws IllegalStateException, which is
                    // logged as a warning instead of crashing.
                    webViewRef.value?.evaluateJavascript(script, null)
                } catch (e: IllegalStateException) {
                    LogInstrumentation.w(
                        "WebViewComponent",
                        "WebView detached during dispose",
                        e
                    )
                }
            }
        }
    }

    // Create and manage the WebView instance
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Stored first so the dispose effect can reach this same instance.
                webViewRef.value = this
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Always on, whatever the settings say, because the page-finish scripts depend on
                // it.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = webViewSettings.domStorageEnabled
                settings.builtInZoomControls = webViewSettings.builtInZoomControls
                settings.allowFileAccess = webViewSettings.allowFileAccess
                settings.allowContentAccess = webViewSettings.allowContentAccess
                settings.mediaPlaybackRequiresUserGesture =
                    webViewSettings.mediaPlaybackRequiresUserGesture
                // Only the flag is set here; this client does not handle geolocation permission
                // prompts.
                settings.setGeolocationEnabled(webViewSettings.setGeolocationEnabled)

                webChromeClient = WebChromeClient()

                webViewClient = object: WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The event is sent first, then the scripts run, on every page finish,
                        // including in-page navigations.
                        onUiEvent(WebViewUiEvent.OnPageFinished(url))
                        // Evaluation is asynchronous, so the callback receives the result string
                        // later on the main thread.
                        webViewSettings.dataToEvaluate?.let { jsData ->
                            evaluateJavascript(jsData) { value ->
                                onReceivedEvaluatedJSData(value)
                            }
                        }
                        // This script's result is ignored.
                        webViewSettings.onPageLoadScript?.let { script ->
                            evaluateJavascript(script, null)
                        }
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        onUiEvent(WebViewUiEvent.OnPageStarted(url))
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        super.onReceivedError(view, request, error)
                        // Only main-frame failures are reported; failed subresources such as
                        // images are dropped, as are calls with a null request.
                        if (request != null && request.isForMainFrame) {
                            onUiEvent(
                                WebViewUiEvent.OnReceivedError(
                                    error = error,
                                    failingUrl = request.url.toString()
                                )
                            )
                        }
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?, request: WebResourceRequest?,
                    ): Boolean {
                        // True cancels the load; a null request or URL returns false and lets the
                        // WebView proceed.
                        return request?.url?.toString()?.let { onShouldOverrideUrlLoading(it) } ?: false
                    }
                }

                // Add JavaScript interface if bridgeName is provided
                if (webViewSettings.bridgeName.isNotBlank()) {
                    // The provider is called once, when the view is created; later recompositions
                    // do not replace the bridge.
                    addJavascriptInterface(
                        javascriptInterfaceProvider(),
                        webViewSettings.bridgeName
                    )
                }

                // Load the initial URL
                loadedInitialUrl.value = webViewSettings.initialUrl
                // The URL is recorded before loading, so the first update pass sees a match and
                // does not load it twice.
                loadUrl(webViewSettings.initialUrl, webViewSettings.additionalHeaders)
            }
        },
        modifier = modifier,
        update = { webView ->
            // Only load if initialUrl has changed since it was last loaded
            if (loadedInitialUrl.value != webViewSettings.initialUrl) {
                // Navigation or redirects within the page do not trigger a reload here.
                loadedInitialUrl.value = webViewSettings.initialUrl
                // When initialUrl changes from A to B, B is recorded and loaded once; later
                // recompositions with B load nothing.
                webView.loadUrl(webViewSettings.initialUrl, webViewSettings.additionalHeaders)
            }
        }
    )
}
