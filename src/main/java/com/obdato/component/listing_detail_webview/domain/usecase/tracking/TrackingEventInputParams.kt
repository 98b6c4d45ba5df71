/*
 * Bundles a tracking event with the URL, property, launch source and search GUID it is published
 * with; the URL and the GUID may be null.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.tracking

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent

data class TrackingEventInputParams(
    val event: TrackingEvent,
    val url: String?,
    val propertyIndex: PropertyIndex,
    val ldpLaunchSource: LdpLaunchSource,
    val searchGuid: String?
)
