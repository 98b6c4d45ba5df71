/*
 * Fetches fees-and-terms data for a listing alias and property id, answering repeat requests from
 * a small in-memory LRU cache and going to the network otherwise. fetchFeesAndTerms checks the
 * cache first. On a miss, fetchFromNetwork calls the networking layer and toFeesAndTerms turns the
 * GraphQL response into a Result. Only successful results are stored, so a failed lookup goes to
 * the network again on the next call.
 */
package com.belvelix.rentalszillowfeesandterms.data.repository

import androidx.collection.LruCache
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.rentalszillowfeesandterms.domain.repository.RentalsZillowFeesAndTermsRepository
import javax.inject.Inject

class RentalsZillowFeesAndTermsRepositoryImpl @Inject constructor(
    private val networking: RDCNetworking,
) : RentalsZillowFeesAndTermsRepository {

    private companion object {
        /**
         * At most 10 entries are kept; adding an eleventh key evicts the least recently used one.
         */
        private const val cacheSize = 10
    }

    private val cache = LruCache<String, RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms>(cacheSize)

    private fun cacheKey(listingAlias: String, propertyId: String) = "$listingAlias:$propertyId"

    override suspend fun fetchFeesAndTerms(
        listingAlias: String,
        propertyId: String,
    ): Result<RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms> {
        val key = cacheKey(listingAlias, propertyId)

        // A cache hit returns at once and skips the network call.
        cache[key]?.let { cached ->
            return Result.success(cached)
        }

        return fetchFromNetwork(listingAlias, propertyId)
            .onSuccess { cache.put(key, it) }
    }

    private suspend fun fetchFromNetwork(
        listingAlias: String,
        propertyId: String,
    ): Result<RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms> {
        return try {
            val response = networking.fetchRentalsZillowFeesAndTerms(listingAlias, propertyId)
            response.toFeesAndTerms(listingAlias, propertyId)
        } catch (e: Exception) {
            Result.failure(
                Exception(
                    "Network error fetching Zillow fees and terms for listing '$listingAlias', property '$propertyId': ${e.message}",
                    e
                )
            )
        }
    }

    private fun ApolloResponse<RentalsZillowFeesAndTermsQuery.Data>.toFeesAndTerms(
        listingAlias: String,
        propertyId: String,
    ): Result<RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms> {
        // GraphQL errors win over any data that came with them; their messages are joined with ",
        // ".
        if (hasErrors()) {
            val errorMessage = errors?.joinToString(", ") { it.message } ?: "Unknown GraphQL error"
            return Result.failure(
                Exception("Failed to fetch Zillow fees and terms for listing '$listingAlias', property '$propertyId': $errorMessage")
            )
        }

        // A response with no errors but no data, or a null fees-and-terms field, is still a
        // failure.
        return data?.rentals_zillow_fees_and_terms?.let {
            Result.success(it)
        } ?: Result.failure(
            Exception("Null data in response for listing '$listingAlias', property '$propertyId'")
        )
    }
}
