/*
 * Converts a FlyAroundEvent into a NavigateToFlyAround domain event. It rejects events without a
 * usable propertyId and labels the navigation with a fixed referrer and trigger.
 */
package com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.domain.model.navigation.NavigateToFlyAround
import com.obdato.component.listing_detail_webview.presentation.model.events.FlyAroundEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent
import javax.inject.Inject

internal class FlyAroundNavigationEventMapper @Inject constructor() : NavigationEventMapper {
    override fun supports(event: NativeComponentEvent): Boolean = event is FlyAroundEvent

    override fun map(event: NativeComponentEvent): DomainNavigationEvent? {
        // Unlike the browse-home mapper, a wrong event type is logged before null is returned.
        val flyAroundEvent = event as? FlyAroundEvent

        if (flyAroundEvent == null) {
            RealtorLog.w("FlyAroundEventMapper", "Event is not a FlyAroundEvent: ${event::class.simpleName}")
            return null
        }

        // Only propertyId is validated, and a blank value counts as missing. listingId is
        // forwarded even when it is null or blank.
        if (flyAroundEvent.propertyId.isNullOrBlank()) {
            RealtorLog.w("FlyAroundEventMapper", "Cannot map FlyAround event: propertyId is null or blank")
            return null
        }

        // pageReferrer and modalTrigger are constants, not values from the event. LdpIntentFactory
        // later copies them into FlyAroundNavigationParams, so every fly-around opened from this
        // bridge reports the same source.
        return NavigateToFlyAround(
            propertyId = flyAroundEvent.propertyId,
            listingId = flyAroundEvent.listingId,
            pageReferrer = "listing_detail_webview",
            modalTrigger = "webview_bridge",
        )
    }

    private companion object
}
