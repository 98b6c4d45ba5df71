/*
 * Holds the nullable property and listing ids of a native fly-around component.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

data class FlyAroundEvent(
    val propertyId: String?,
    val listingId: String?,
    override val url: String?
) : NativeComponentEvent
