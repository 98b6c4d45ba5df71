/*
 * Resolves notification deep-link routes to a target that opens the notification history screen,
 * and identifies those targets by type. Each match builds a new target from the application
 * context. Any other route yields null, so another matcher in the injected set can handle it.
 */
package com.belvelix.realtor.navigation.notifications

import android.content.Context

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.NotificationsDeeplinks
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationsRouteMatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationsDeeplinks: NotificationsDeeplinks
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        return when {
            notificationsDeeplinks.isNotifications(navigationRequest.route) -> {
                NotificationsHistoryNavigationTarget(context)
            }
            else -> null
        }
    }

    override fun match(target: NavigationTarget): Boolean {
        return target is NotificationsHistoryNavigationTarget
    }
}
