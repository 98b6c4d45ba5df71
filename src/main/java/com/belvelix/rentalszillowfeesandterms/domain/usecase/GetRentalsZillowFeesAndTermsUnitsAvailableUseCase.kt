package com.belvelix.rentalszillowfeesandterms.domain.usecase

interface GetRentalsZillowFeesAndTermsUnitsAvailableUseCase {
    /**
     * Returns units-available data keyed by string, with untyped values.
     */
    suspend fun getUnitsAvailable(listingAlias: String, propertyId: String): Map<String, Any>

}
