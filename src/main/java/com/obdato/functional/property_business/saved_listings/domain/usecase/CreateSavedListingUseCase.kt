package com.obdato.functional.property_business.saved_listings.domain.usecase

import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput

interface CreateSavedListingUseCase {
    /**
     * Returns Any?, so callers cannot rely on a specific result type.
     */
    suspend fun create(propertyInput: CreateSavedListingInput): Any?
}
