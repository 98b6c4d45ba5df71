/*
 * Exposes the current auth token to page script through getToken, which runs on the WebView's
 * JavaScript bridge thread.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import android.webkit.JavascriptInterface
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

internal class RealAssistAuthBridge(
    private val tokenSource: () -> String?,
    private val isAuthenticated: () -> Boolean,
) {
    @JavascriptInterface
    fun getToken(): String? {
        val token = tokenSource()
        // A null token while isAuthenticated reports true is logged as an auth failure, and null
        // is still returned to the page.
        if (token == null && isAuthenticated()) {
            RealtorLog.logException(
                BridgeTokenNotReadyException(),
                Action.REALANSWERS_AUTH_FAILURE,
                DevAnalyticGroup.REALANSWERS,
                extras = mapOf("source" to "bridge"),
            )
        }
        return token
    }
}
