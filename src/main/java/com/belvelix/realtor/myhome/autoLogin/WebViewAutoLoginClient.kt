/*
 * Injects saved access and refresh tokens into a web page's localStorage and manages the loading
 * UI around a WebView. On a page start inside the configured site, for an active user, it runs a
 * script that stores the tokens as JSON; it does this once per client instance. In primary mode,
 * page start hides the WebView and shows the progress bar, and page finish goes to the
 * onPageFinished callback. In secondary mode, both events report visibility through the callback
 * set by setSecondaryUrlComponentsVisibility. Links carrying mobileOpenBrowser=true go to the
 * external-browser callback. Primary mode cancels every other navigation, while secondary mode
 * lets the WebView load it.
 */
package com.belvelix.realtor.myhome.autoLogin

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.belvelix.realtor_core.settings.IUserStore
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

@Instrumented
class WebViewAutoLoginClient(
    private val userStore: IUserStore,
    private val accessToken: String?,
    private val refreshToken: String?,
    isProductionEnv: Boolean,
    private val progressBar: ProgressBar,
    private val isSecondaryUrl: Boolean,
    private val onPageFinished: ((webView: WebView?, url: String?) -> Unit)? = null,
    private val onShouldOverrideUrlLoading: ((url: String) -> Unit)? = null,
    private val onOpenExternalBrowser: ((uri: Uri) -> Unit)? = null,
) : WebViewClient() {

    /**
     * Set once the script runs and never reset, so later page starts on this client skip
     * injection.
     */
    private var tokenAddedToWebView = false
    /**
     * Prefix that both the starting URL and the WebView's current URL must begin with, ignoring
     * case.
     */
    private val validUrl: String = if (isProductionEnv) {
        "https://www.homes.example/"
    } else {
        "https://qa.homes.example/"
    }
    private var onSetSecondaryUrlComponentsVisibility: ((visible: Boolean) -> Unit)? = null

    /**
     * Inserts the tokens as they are: tokens a and b give
     * {"access_token":"a","refresh_token":"b","expires_in":86400}.
     */
    private fun createTokenJSONString(accessToken: String, refreshToken: String): String {
        return "{\"access_token\":\"$accessToken\",\"refresh_token\":\"$refreshToken\",\"expires_in\":$TOKEN_EXPIRY_SECONDS}"
    }

    private fun isValidDomain(url: String?): Boolean {
        if (url == null) return false
        return url.startsWith(validUrl, ignoreCase = true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url)
        super.onPageFinished(view, url)
        // This client never makes the hidden WebView visible again in primary mode; that is left
        // to the onPageFinished callback.
        if (isSecondaryUrl) {
            onSetSecondaryUrlComponentsVisibility?.invoke(false)
        } else {
            onPageFinished?.invoke(view, url)
        }
    }

    override fun onPageStarted(view: WebView, urlString: String, favicon: Bitmap?) {
        super.onPageStarted(view, urlString, favicon)
        if (isSecondaryUrl) {
            try {
                onSetSecondaryUrlComponentsVisibility?.invoke(true)
            } catch (e: Exception) {
            }
        } else {
            view.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }

        // Creates auth reference in browser storage
        if (isValidDomain(urlString) && isValidDomain(view.url) && userStore.isActiveUser() && !tokenAddedToWebView) {
            val currentAccessToken = accessToken
            val currentRefreshToken = refreshToken
            // If either token is missing, injection is skipped and the flag stays false.
            if (currentAccessToken == null || currentRefreshToken == null) {
                return
            }
            // The origin check inside the script means storage is written only when the loaded
            // document belongs to one of the two hosts.
            val script = "if (window.location.origin === 'https://www.homes.example' || window.location.origin === 'https://qa.homes.example') localStorage.setItem('authorizationObj', '${createTokenJSONString(currentAccessToken, currentRefreshToken)}');"
            view.evaluateJavascript(script) { }
            tokenAddedToWebView = true
        }
    }

    fun setSecondaryUrlComponentsVisibility(setComponentsVisibility: (visible: Boolean) -> Unit) {
        onSetSecondaryUrlComponentsVisibility = setComponentsVisibility
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val requestUri: Uri? = request?.url
        val url = requestUri?.toString() ?: ""

        // The isHierarchical check comes first because getQueryParameter throws on opaque URIs
        // such as mailto. toBoolean on a missing parameter is false, so only a value of "true", in
        // any case, opens the browser.
        if (requestUri?.isHierarchical == true && requestUri.getQueryParameter("mobileOpenBrowser").toBoolean() && onOpenExternalBrowser != null) {
            onOpenExternalBrowser(requestUri)
            return true
        }

        // Returning true cancels the load even when no callback is set.
        return if (!isSecondaryUrl) {
            onShouldOverrideUrlLoading?.invoke(url)
            true
        } else {
            false
        }
    }

    private companion object {
        /**
         * 86400 seconds is 24 hours, sent as expires_in.
         */
        @Deprecated("Replace with token expiry information received from RDC API")
        const val TOKEN_EXPIRY_SECONDS = 86400
    }
}
