/*
 * Creates the WebView used for preloading, with JavaScript and DOM storage turned on and
 * third-party cookies accepted.
 */
package com.belvelix.realtor.kasada.internal

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import com.belvelix.realtor.kasada.ui.KasadaWebViewFactory
import javax.inject.Inject

class KasadaWebViewFactoryImpl @Inject constructor() : KasadaWebViewFactory {
    @SuppressLint("SetJavaScriptEnabled")
    override fun create(context: Context): WebView =
        WebView(context).apply {
            // Through the shared CookieManager, the third-party cookie setting is applied to this
            // WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
}
