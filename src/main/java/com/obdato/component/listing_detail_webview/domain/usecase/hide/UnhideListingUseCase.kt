/*
 * Contract for unhiding a listing, reporting success or failure as a Result.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface UnhideListingUseCase {
    suspend fun unhide(propertyIndex: PropertyIndex): Result<Unit>
}
