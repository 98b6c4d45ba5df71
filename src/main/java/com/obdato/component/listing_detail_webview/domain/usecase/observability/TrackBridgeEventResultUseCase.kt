/*
 * Contract for processing a web message for a property while tracking the outcome, returning the
 * processing result.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.ProcessWebEventResult
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData

interface TrackBridgeEventResultUseCase {
    suspend fun track(
        data: WebMessageData,
        propertyIndex: PropertyIndex
    ): ProcessWebEventResult
}
