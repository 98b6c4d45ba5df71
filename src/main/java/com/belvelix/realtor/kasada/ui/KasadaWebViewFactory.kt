/*
 * Declares a factory that builds a WebView from a given Context.
 */
package com.belvelix.realtor.kasada.ui

import android.content.Context
import android.webkit.WebView

interface KasadaWebViewFactory {
    fun create(context: Context): WebView
}
