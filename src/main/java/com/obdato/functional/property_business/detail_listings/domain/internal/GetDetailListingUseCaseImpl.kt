/*
 * Runs the detail lookup as a use case: it moves the repository call onto the injected IO
 * dispatcher and wraps the outcome in a Result, so callers get success or failure instead of an
 * exception.
 */
package com.obdato.functional.property_business.detail_listings.domain.internal

import com.obdato.functional.property_business.detail_listings.data.repository.DetailListingRepository
import com.obdato.functional.property_business.detail_listings.domain.PropertyDetails
import com.obdato.functional.property_business.detail_listings.domain.usecase.GetDetailListingUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher

class GetDetailListingUseCaseImpl @Inject constructor(
    private val detailListingRepository: DetailListingRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : GetDetailListingUseCase {
    override suspend operator fun invoke(
        propertyId: String,
        listingId: String?,
    ): Result<PropertyDetails> {
        // Any repository exception becomes Result.failure instead of propagating, except
        // CancellationException, which is rethrown so cancellation still propagates.
        return runCatching {
            // Because this switch sits inside runCatching, an exception thrown on the IO
            // dispatcher is caught here once control returns to the caller's context.
            withContext(dispatcher) {
                // No listingType is passed, so the repository gets its default of null.
                detailListingRepository.getListingsDetails(propertyId, listingId)
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
