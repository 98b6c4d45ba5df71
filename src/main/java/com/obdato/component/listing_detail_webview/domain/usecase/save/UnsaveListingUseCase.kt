package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Use case for unsaving (removing a bookmark) a listing.
 * Returns a failed [Result] on failure.
 */
interface UnsaveListingUseCase {
    /**
     * Failures are returned in the Result. This interface names no exception type.
     */
    suspend operator fun invoke(propertyIndex: PropertyIndex): Result<Unit>
}
