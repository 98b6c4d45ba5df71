/*
 * Turns a BrowseHomeEvent into a NavigateToLdp domain event and requires at least a url or a
 * propertyId to build it.
 */
package com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.domain.model.navigation.NavigateToLdp
import com.obdato.component.listing_detail_webview.presentation.model.events.BrowseHomeEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent
import javax.inject.Inject

internal class BrowseHomeNavigationEventMapper @Inject constructor() : NavigationEventMapper {
    override fun supports(event: NativeComponentEvent): Boolean = event is BrowseHomeEvent

    override fun map(event: NativeComponentEvent): DomainNavigationEvent? {
        // Other event types return null without logging, leaving the caller to try other mappers.
        val browseHomeEvent = event as? BrowseHomeEvent ?: return null

        // URL or PropertyId must be present
        if (browseHomeEvent.url.isNullOrBlank() && browseHomeEvent.propertyId.isNullOrBlank()) {
            RealtorLog.w("BrowseHomeNavMapper", "Cannot map BrowseHome event: both url and propertyId are null/blank")
            return null
        }

        return NavigateToLdp(
            url = browseHomeEvent.url.let {
                // Blank strings are normalized to null. For example, url "  " with propertyId "42"
                // gives url null and propertyId "42", so later steps set no intent data but do
                // build a PropertyIndex. listingId and listingStatus pass through without any
                // blank check.
                if (it.isNullOrBlank()) null else it
            },
            propertyId = browseHomeEvent.propertyId.let {
                if (it.isNullOrBlank()) null else it
            },
            listingId = browseHomeEvent.listingId,
            listingStatus = browseHomeEvent.listingStatus,

        )
    }

    private companion object
}
