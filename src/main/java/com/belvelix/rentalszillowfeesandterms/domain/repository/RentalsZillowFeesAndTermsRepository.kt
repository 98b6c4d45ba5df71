/*
 * Declares the single data source for a listing's fees and terms, fetched by listing alias and
 * property id and wrapped in a Result.
 */
package com.belvelix.rentalszillowfeesandterms.domain.repository

import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery

interface RentalsZillowFeesAndTermsRepository {
    suspend fun fetchFeesAndTerms(
        listingAlias: String,
        propertyId: String
    ): Result<RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms>
}
