/*
 * Declares the single suspending operation that records a property view, taking the listing index,
 * its saved state and optional tracking parameters.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.viewed

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.usecase.tracking.TrackingEventInputParams

interface AddViewedPropertyUseCase {
    suspend fun addViewedProperty(
        propertyIndex: PropertyIndex,
        isSaved: Boolean,
        trackingEventInputParams: TrackingEventInputParams?,
    )
}
