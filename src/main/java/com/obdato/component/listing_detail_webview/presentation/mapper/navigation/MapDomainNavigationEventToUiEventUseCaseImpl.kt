/*
 * Converts domain navigation events into the UI events that the webview screen acts on. The `when`
 * in map has no else branch, so adding a new DomainNavigationEvent subtype stops this from
 * compiling until a branch is added here. The fly-around and map-pin branches copy fields across
 * one-to-one, and the map pin's PropertyIndex is passed through unchanged. Only the LDP branch
 * builds a new PropertyIndex.
 */
package com.obdato.component.listing_detail_webview.presentation.mapper.navigation

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.domain.model.navigation.NavigateToFlyAround
import com.obdato.component.listing_detail_webview.domain.model.navigation.NavigateToLdp
import com.obdato.component.listing_detail_webview.domain.model.navigation.ShowMapPin
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation
import com.obdato.component.listing_detail_webview.presentation.model.events.WebViewUiEvent
import javax.inject.Inject

/**
 * Implementation
 */
class MapDomainNavigationEventToUiEventUseCaseImpl @Inject constructor() : MapDomainNavigationEventToUiEventUseCase {
    /**
     * Map Domain Event to a native ui component
     */
    override fun map(event: DomainNavigationEvent): WebViewUiEvent = when (event) {
        is NavigateToFlyAround -> event.mapFlyAroundDomainEventToUiEvent()
        is NavigateToLdp -> event.mapLDPDomainEventToUiEvent()
        is ShowMapPin -> event.mapMapPinDomainEventToUiEvent()
    }

    /**
     * Map LDP event to UI event
     */
    private fun NavigateToLdp.mapLDPDomainEventToUiEvent(): NativeNavigation.OpenNewLdp = NativeNavigation.OpenNewLdp(
        url = url,
        propertyIndex = propertyId?.let {
            // Built only when propertyId is non-null; otherwise propertyIndex stays null and
            // OpenNewLdp carries just the url, so LdpIntentFactory adds no "ITEMS" extra. The
            // status is converted only when listingStatus is present. For example, propertyId "42"
            // with a null status gives PropertyIndex(null, "42", listingId, null, null).
            PropertyIndex(
                listingStatus?.let { status ->
                    PropertyStatus.getPropertyStatusFromValue(status)
                },
                it,
                listingId,
                null,
                null,
            )
        },
    )

    /**
     * Map map pin
     */
    private fun ShowMapPin.mapMapPinDomainEventToUiEvent() = com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation.ShowMapPin(
        propertyIndex = propertyIndex,
        mapLayers = mapLayers,
    )

    /**
     * Map flyaround domain event to web ui event
     */
    private fun NavigateToFlyAround.mapFlyAroundDomainEventToUiEvent(): NativeNavigation.NavigateToFlyAround = NativeNavigation.NavigateToFlyAround(
        propertyId = propertyId,
        listingId = listingId,
        pageReferrer = pageReferrer,
        modalTrigger = modalTrigger,
    )
}
