/*
 * Contract for reading a launch URI string from an intent, or null.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import android.content.Intent

interface GetUriFromLDPIntentUseCase {
    fun getUri(intent: Intent): String?
}
