package com.obdato.functional.property_business.saved_listings.domain.usecase

interface DeleteSavedListingUseCase {
    /**
     * Deletes by propertyId, not by saved listing id; result is untyped.
     */
    suspend fun delete(propertyId: String): Any?
}
