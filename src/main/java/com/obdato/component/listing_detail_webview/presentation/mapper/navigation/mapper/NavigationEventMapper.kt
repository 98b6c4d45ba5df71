package com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper

import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent

/**
 * Interface for mapping native component events to domain navigation events.
 */
internal interface NavigationEventMapper {
    /**
     * Returns null when the event is of another type or lacks required fields. The caller then
     * tries the next mapper.
     */
    fun map(event: NativeComponentEvent): DomainNavigationEvent?

    /**
     * Checks if the given [event] is supported by this mapper.
     */
    fun supports(event: NativeComponentEvent): Boolean
}
