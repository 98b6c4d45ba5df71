package com.obdato.component.listing_detail_webview.domain.model

import android.content.Intent

/**
 * What decides between the web and the native listing page: the intent that asked for the
 * listing.
 */
data class WebViewTypeParams(val intent: Intent)
