/*
 * Matches registration deep links when the first path segment is 'registration', ignoring anything
 * after it; MAIN_ROUTE is that segment as a relative URI.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationDeeplinks @Inject constructor() {
    fun isRegistration(uri: Uri): Boolean {
        val registrationPath = uri.pathSegments.firstOrNull()
        return registrationPath == REGISTRATION_MAIN
    }

    companion object {
        const val REGISTRATION_MAIN = "registration"

        val MAIN_ROUTE: Uri = Uri.parse(REGISTRATION_MAIN)
    }
}
