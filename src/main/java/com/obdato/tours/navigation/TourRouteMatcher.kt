/*
 * Converts tour deep-link routes into tour detail navigation targets, reading the tour id and the
 * source from query parameters.
 */
package com.obdato.tours.navigation

import android.content.Context
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor_core.models.TourNavigationSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class TourRouteMatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tourDeeplinks: TourDeeplinks
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        // Returns null for routes that are not tour deep links.
        if (!tourDeeplinks.isTourDeeplink(navigationRequest.route)) return null

        // A tour link without a tourId yields no target.
        val tourId = navigationRequest.route.getQueryParameter("tourId") ?: return null
        val navigationSourceParam = navigationRequest.route.getQueryParameter("navigationSource")
        // Only the exact, case-sensitive values "TOURS_LIST" and "HUB" are recognized. A missing
        // or other value, such as "hub", falls back to WEBVIEW.
        val navigationSource = when (navigationSourceParam) {
            "TOURS_LIST" -> TourNavigationSource.TOURS_LIST
            "HUB" -> TourNavigationSource.HUB
            else -> TourNavigationSource.WEBVIEW
        }

        // Routes carry no date, so the target is always built with a null date.
        return TourDetailNavigationTarget(context, tourId, null, navigationSource)
    }

    /**
     * Matches by type alone; the target's id and source are not inspected.
     */
    override fun match(target: NavigationTarget): Boolean {
        return target is TourDetailNavigationTarget
    }
}
