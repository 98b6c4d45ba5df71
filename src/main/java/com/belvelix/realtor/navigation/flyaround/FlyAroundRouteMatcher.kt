/*
 * Turns navigation requests whose route scheme is "flyaround" into a FlyAroundNavigationTarget,
 * using the property id, referrer and modal trigger from FlyAroundNavigationParams to build the
 * intent through FlyAroundIntents. Requests with any other scheme yield null. The second match
 * overload recognises targets of this type, and the matcher is bound into the RouteMatcher set by
 * FlyAroundNavigationModule.
 */
package com.belvelix.realtor.navigation.flyaround

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.models.flyaroundparams.FlyAroundNavigationParams
import com.belvelix.realtor.logger.RealtorLog
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Route matcher for Fly Around deep links and navigation requests.
 * Handles deepLink navigation for Fly Around deep links.
 */
@Singleton
class FlyAroundRouteMatcher @Inject constructor(
    private val flyAroundIntents: FlyAroundIntents
) : RouteMatcher {

    companion object {
        private const val TAG = "FlyAroundRouteMatcher"
    }

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        // Only the "flyaround" scheme is handled here
        return when (navigationRequest.route.scheme) {
            "flyaround" ->
                navigationRequest.params?.let { it as? FlyAroundNavigationParams }?.let { params ->
                    FlyAroundNavigationTarget(
                        flyAroundIntents.createFlyAroundIntent(
                            propertyId = params.propertyId,
                            pageReferrer = params.pageReferrer,
                            modalTrigger = params.modalTrigger
                        )
                    )
                } ?: run {
                    // Reached when params are null or not FlyAroundNavigationParams, so a
                    // flyaround route without proper params logs a warning and resolves to
                    // nothing.
                    RealtorLog.w(TAG, "FlyAround navigation params is null or invalid type")
                    null
                }

            else -> null
        }
    }

    /**
     * Matching is by type only, so any FlyAroundNavigationTarget counts whatever its intent holds.
     */
    override fun match(target: NavigationTarget): Boolean {
        return target is FlyAroundNavigationTarget
    }
}
