package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Use case for saving (bookmarking) a listing.
 * Returns a failed [Result] wrapping [SaveListingException] on failure.
 */
interface SaveListingUseCase {
    /**
     * Failures are returned in the Result instead of being thrown.
     */
    suspend operator fun invoke(propertyIndex: PropertyIndex): Result<Unit>
}
