/*
 * Requests a map pin for a property with the given layer names; the property may be null, the list
 * may not.
 */
package com.obdato.component.listing_detail_webview.domain.model.navigation

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

data class ShowMapPin(
    val propertyIndex: PropertyIndex?,
    val mapLayers: List<String>,
) : DomainNavigationEvent
