/*
 * Stores a visitor-id cookie in the shared WebView cookie store, first allowing third-party
 * cookies for the given WebView.
 */
package com.belvelix.ldplib.utils

import android.webkit.CookieManager
import android.webkit.WebView
import javax.inject.Inject

class CookieUtils @Inject constructor() {
    fun setVisitorCookie(visitorId: String, url: String? = null, webView: WebView) {
        val cookiesManager = CookieManager.getInstance().apply {
            setAcceptThirdPartyCookies(webView, true)
        }
        val cookie = "__vst=$visitorId"
        // A null or empty url sends the cookie to a fixed default domain instead of the given url.
        if(url.isNullOrEmpty()) {
            cookiesManager.setCookie(
                ".homes.example", cookie
            )
        } else {
            cookiesManager.setCookie(
                url, cookie
            )
        }
    }

    companion object
}
