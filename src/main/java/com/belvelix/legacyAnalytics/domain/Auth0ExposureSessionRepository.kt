/*
 * Holds one flag saying whether an exposure has already been sent.
 */
package com.belvelix.legacyAnalytics.domain

interface Auth0ExposureSessionRepository {
    fun hasTrackedExposure(): Boolean

    fun markExposureTracked()
}
