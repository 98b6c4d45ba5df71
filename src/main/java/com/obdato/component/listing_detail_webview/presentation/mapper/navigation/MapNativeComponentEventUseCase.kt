/*
 * Contract for turning a native component event into a domain navigation event, returning null
 * when the event cannot be mapped.
 */
package com.obdato.component.listing_detail_webview.presentation.mapper.navigation

import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent

interface MapNativeComponentEventUseCase {
    fun map(event: NativeComponentEvent): DomainNavigationEvent?
}
