package com.belvelix.legacyAnalytics.domain.internal

import com.belvelix.legacyAnalytics.domain.Auth0ExposureSessionRepository

class Auth0ExposureSessionRepositoryImpl(): Auth0ExposureSessionRepository {

    /**
     * Held in memory only, so every new instance starts at false.
     */
    private var hasTracked: Boolean = false

    override fun hasTrackedExposure(): Boolean {
        return hasTracked
    }

    override fun markExposureTracked() {
        hasTracked = true
    }
}
