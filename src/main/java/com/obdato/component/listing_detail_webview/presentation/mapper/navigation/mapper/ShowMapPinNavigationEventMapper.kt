/*
 * Converts a ShowMapPinEvent into a ShowMapPin domain event that carries a PropertyIndex and the
 * event's map layers. No field is validated.
 */
package com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.domain.model.navigation.ShowMapPin
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.ShowMapPinEvent
import javax.inject.Inject

internal class ShowMapPinNavigationEventMapper @Inject constructor() : NavigationEventMapper {
    override fun supports(event: NativeComponentEvent): Boolean = event is ShowMapPinEvent

    override fun map(event: NativeComponentEvent): DomainNavigationEvent? {
        // Other event types return null silently, so the caller moves on to other mappers.
        val showMapPinEvent = event as? ShowMapPinEvent ?: return null

        // Unlike the LDP mapping, the status is always converted and propertyId is used without a
        // null or blank check. As a result, every ShowMapPinEvent maps to a non-null result, and
        // the last two arguments are null as in the domain-to-UI mapper.
        val propertyIndex = PropertyIndex(
            PropertyStatus.getPropertyStatusFromValue(showMapPinEvent.listingStatus),
            showMapPinEvent.propertyId,
            showMapPinEvent.listingId,
            null,
            null,
        )

        return ShowMapPin(
            propertyIndex = propertyIndex,
            mapLayers = showMapPinEvent.mapLayers,
        )
    }
}
