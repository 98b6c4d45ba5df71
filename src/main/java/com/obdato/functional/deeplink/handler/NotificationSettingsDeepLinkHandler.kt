/*
 * Routes any link whose path contains a segment exactly equal to "notificationsettings", wherever
 * it sits, to the notification settings result; parse takes no data from the URI.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class NotificationSettingsDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments.any {
            it == "notificationsettings"
        }
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        return DeepLinkParseResult.NotificationSettings
    }
}
