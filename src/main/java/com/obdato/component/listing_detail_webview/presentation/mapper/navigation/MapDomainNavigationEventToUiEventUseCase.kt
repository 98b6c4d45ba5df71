package com.obdato.component.listing_detail_webview.presentation.mapper.navigation

import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.WebViewUiEvent

/**
 * Interface to map domain navigation events to ui navigation events
 */
interface MapDomainNavigationEventToUiEventUseCase {
    /**
     * Map Domain Event to a native ui component
     */
    fun map(event: DomainNavigationEvent): WebViewUiEvent
}
