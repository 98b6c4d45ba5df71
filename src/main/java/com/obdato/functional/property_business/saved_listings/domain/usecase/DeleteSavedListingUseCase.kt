package com.obdato.functional.property_business.saved_listings.domain.usecase

interface DeleteSavedListingUseCase {
    /**
     * Deletes by propertyId, not by saved listing id; the outcome comes back as a Result.
     */
    suspend fun delete(propertyId: String): Result<*>
}
