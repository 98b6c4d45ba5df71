/*
 * Resolves the launch URI string, preferring an intent extra over the intent's data.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import android.content.Intent
import javax.inject.Inject

class GetUriFromLDPIntentUseCaseImpl @Inject constructor() : GetUriFromLDPIntentUseCase {
    override fun getUri(intent: Intent): String? {
        val uriStringFromExtra = intent.extras?.getString("LDP_LAUNCH_URI_STRING")
        // A blank or missing extra falls back to the data URI; null when neither exists.
        return uriStringFromExtra?.takeIf { it.isNotBlank() } ?: intent.data?.toString()
    }
}
