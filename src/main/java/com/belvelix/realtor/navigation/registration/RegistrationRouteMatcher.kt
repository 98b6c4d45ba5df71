/*
 * Routes registration deep links to the registration gate screen, building the target from the
 * parameters carried on the request. Afterwards it recognizes the resulting targets by their type
 * alone.
 */
package com.belvelix.realtor.navigation.registration

import android.content.Context

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.RegistrationDeeplinks
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationRouteMatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val registrationDeeplinks: RegistrationDeeplinks
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        return when {
            // If a route matches but its params are missing or of another type, the safe cast
            // yields null and let is skipped, so the result is null, the same as for a route that
            // does not match.
            registrationDeeplinks.isRegistration(navigationRequest.route) -> {
                (navigationRequest.params as? RegistrationNavigationParameters)?.let { params ->
                    RegistrationNavigationTarget(context, params)
                }
            }

            else -> null
        }
    }

    override fun match(target: NavigationTarget): Boolean {
        return target is RegistrationNavigationTarget
    }
}
