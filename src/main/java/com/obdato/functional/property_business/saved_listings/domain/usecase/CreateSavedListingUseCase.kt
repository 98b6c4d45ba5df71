package com.obdato.functional.property_business.saved_listings.domain.usecase

import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput

interface CreateSavedListingUseCase {
    /**
     * Returns the outcome as a Result, a failure holding the exception that stopped the save.
     */
    suspend fun create(propertyInput: CreateSavedListingInput): Result<*>
}
