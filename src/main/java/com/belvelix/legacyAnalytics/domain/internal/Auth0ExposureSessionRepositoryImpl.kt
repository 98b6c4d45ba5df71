/*
 * Keeps the exposure flag in memory in one app-wide instance, so it starts false in each process.
 */
package com.belvelix.legacyAnalytics.domain.internal

import com.belvelix.legacyAnalytics.domain.Auth0ExposureSessionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Auth0ExposureSessionRepositoryImpl @Inject constructor(): Auth0ExposureSessionRepository {

    private var hasTracked: Boolean = false

    override fun hasTrackedExposure(): Boolean {
        return hasTracked
    }

    override fun markExposureTracked() {
        // Nothing sets the flag back to false; only a new instance starts fresh.
        hasTracked = true
    }
}
