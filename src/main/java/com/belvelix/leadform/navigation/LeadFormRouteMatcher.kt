/*
 * Turns lead-form routes into navigation targets and recognises those targets again: schedule-tour
 * routes with LeadFormNavigationParams give a LeadFormNavigationTarget built with the application
 * context, show-lead-form routes give the shared ShowLeadFormNavigationTarget, and other routes
 * give null.
 */
package com.belvelix.leadform.navigation

import android.content.Context
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.LeadFormDeeplinks
import com.belvelix.realtor.functional.navigation.models.leadformparams.LeadFormNavigationParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadFormRouteMatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val leadFormDeeplinks: LeadFormDeeplinks,
) : RouteMatcher {
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        // Schedule tour is checked first, so a route passing both checks never reaches the
        // show-lead-form branch.
        return when {
            leadFormDeeplinks.isScheduleTour(navigationRequest.route) -> {
                // If the params are missing or of another type, the result is null even though the
                // route matched.
                val params = navigationRequest.params as? LeadFormNavigationParams
                params?.let { LeadFormNavigationTarget(context, it) }
            }
            leadFormDeeplinks.isShowLeadForm(navigationRequest.route) -> ShowLeadFormNavigationTarget
            else -> null
        }
    }

    override fun match(target: NavigationTarget): Boolean {
        return target is LeadFormNavigationTarget ||
            target is ShowLeadFormNavigationTarget
    }
}
