/*
 * Exposes the repository fetch unchanged, so any failure reaches callers inside the Result.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.rentalszillowfeesandterms.domain.repository.RentalsZillowFeesAndTermsRepository
import javax.inject.Inject

class GetRentalsZillowFeesAndTermsUseCaseImpl @Inject constructor(
    private val repository: RentalsZillowFeesAndTermsRepository
) : GetRentalsZillowFeesAndTermsUseCase {
    override suspend fun getFeesAndTerms(
        listingAlias: String,
        propertyId: String
    ): Result<RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms> {
        // The Result is returned as is, failures included, unlike the tabs and units use cases,
        // which turn a failure into an empty collection.
        return repository.fetchFeesAndTerms(listingAlias, propertyId)
    }
}
