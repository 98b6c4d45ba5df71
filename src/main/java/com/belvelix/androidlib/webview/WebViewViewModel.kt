package com.belvelix.androidlib.webview

import android.webkit.WebView
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.utils.CookieUtils
import com.belvelix.realtor_core.settings.ISettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Readies the web view of [WebViewActivity] before a page loads: the visitor cookie of this
 * install is set for the page's url (or the site's domain when the url is null).
 */
@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val settings: ISettings,
    private val cookieUtils: CookieUtils,
) : ViewModel() {

    fun prepareWebView(url: String?, webView: WebView) {
        val visitorId = settings.trackingVisitorId ?: return
        cookieUtils.setVisitorCookie(visitorId, url, webView)
    }

    /** The same, under the name the fly-around screen calls it by. */
    fun setUpWebView(url: String?, webView: WebView) = prepareWebView(url, webView)
}
