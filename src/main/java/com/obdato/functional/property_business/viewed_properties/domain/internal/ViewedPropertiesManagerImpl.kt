/*
 * Routes every viewed-property read, write and listener call to RecentListingsStore through one
 * wrapper, runStoreSafely. That wrapper catches any Throwable, reports it to New Relic as a major
 * handled exception, and returns null. As a result, a store failure never reaches callers: reads
 * fall back to an empty map or to null, and writes or listener registrations simply have no
 * effect.
 */
package com.obdato.functional.property_business.viewed_properties.domain.internal

import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.javalib.model.ViewStatistics
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.property_business.viewed_properties.domain.OnViewedPropertiesChangedListener
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ViewedPropertiesManagerImpl @Inject constructor(
    private val recentListingsStore: RecentListingsStore,
    private val trackerManager: RDCTrackerManager,
) : ViewedPropertiesManager {

    override fun markViewed(index: PropertyIndex) {
        runStoreSafely { it.incrementHotViewCount(index) }
    }

    override fun markCommuteTimeShown(index: PropertyIndex, hasShownCommuteTime: Boolean) {
        runStoreSafely { it.updateCommuteTimeShown(index, hasShownCommuteTime) }
    }

    override fun getViewedProperties(): Map<PropertyIndex, ViewStatistics> {
        // If the store throws, the null from runStoreSafely becomes an empty map, so callers can
        // always iterate the result.
        return runStoreSafely { it.getEntries() } ?: mapOf()
    }

    override fun trackPropertyView(index: PropertyIndex) {
        runStoreSafely { it.resetHotViewCount(index) }
    }

    override fun untrackProperty(index: PropertyIndex) {
        runStoreSafely { it.setHotLdp(index) }
    }

    override fun getLastViewedProperty(): PropertyIndex? {
        // A null result can mean either that the store has no entry or that the store threw;
        // callers cannot tell these apart.
        return runStoreSafely { it.getHotLdpIndex() }
    }

    override fun addViewedPropertiesListener(listener: OnViewedPropertiesChangedListener) {
        runStoreSafely { it.addListener(listener) }
    }

    override fun removeViewedPropertiesListener(listener: OnViewedPropertiesChangedListener) {
        runStoreSafely { it.removeListener(listener) }
    }

    override fun recordViewWithName(index: PropertyIndex, displayName: String) {
        runStoreSafely { it.recordView(index, displayName) }
    }

    /**
     * Catching Throwable means that Errors, not just Exceptions, are reported and converted to
     * null. T may itself be nullable, so null is not a reliable signal of failure.
     */
    private fun <T> runStoreSafely(block: (RecentListingsStore) -> T): T? {
        return try {
            block(recentListingsStore)
        } catch (throwable: Throwable) {
            // The error is reported before null is returned, so each swallowed failure leaves one
            // tracked event.
            reportStoreError(throwable)
            null
        }
    }

    private fun reportStoreError(throwable: Throwable) {
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.LEGACY_RECENT_LISTING_STORE_ERROR,
                throwable = throwable,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
