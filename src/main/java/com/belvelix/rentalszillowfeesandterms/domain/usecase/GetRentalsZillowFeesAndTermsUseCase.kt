/*
 * Contract for fetching a listing's raw fees and terms as a Result keyed by listing alias and
 * property id.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery

interface GetRentalsZillowFeesAndTermsUseCase {
    suspend fun getFeesAndTerms(
        listingAlias: String,
        propertyId: String
    ): Result<RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms>
}
