/*
 * Declares how a property's share sheet is shown from a host activity, with user interactions
 * reported as tracking events through the supplied callback.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.share

import androidx.fragment.app.FragmentActivity
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent

interface ShowShareBottomSheetUseCase {
    suspend operator fun invoke(
        activity: FragmentActivity,
        propertyIndex: PropertyIndex,
        trackingDispatcher: (TrackingEvent) -> Unit
    )
}
