/*
 * Recognizes notifications deep links by their first path segment alone; MAIN_ROUTE parses that
 * same segment into a relative URI that this check accepts.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationsDeeplinks @Inject constructor() {
    fun isNotifications(uri: Uri): Boolean {
        val notificationsPath = uri.pathSegments.firstOrNull()
        return notificationsPath == NOTIFICATIONS_MAIN
    }

    companion object {
        const val NOTIFICATIONS_MAIN = "notifications"

        val MAIN_ROUTE: Uri = Uri.parse(NOTIFICATIONS_MAIN)
    }
}
