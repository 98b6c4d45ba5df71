/*
 * Turns a lead success event into a property index, or null when it has no usable property id.
 */
package com.obdato.component.listing_detail_webview.domain.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent

fun PostLeadSuccessEvent.toPropertyIndex(): PropertyIndex? {
    // Local copies let the isNullOrBlank check smart cast propertyId to a non-null String.
    val propertyId = this.propertyId
    val listingId = this.listingId
    val propertyStatus = this.propertyStatus
    
    return if (propertyId.isNullOrBlank()) {
        null
    } else {
        // A missing status falls back to unknown; the two trailing arguments are always null.
        PropertyIndex(
            propertyStatus?.let { PropertyStatus.getPropertyStatusFromValue(it) } ?: PropertyStatus.unknown,
            propertyId,
            listingId,
            null,
            null
        )
    }
}
