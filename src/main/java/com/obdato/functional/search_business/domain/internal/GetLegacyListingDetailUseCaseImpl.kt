package com.obdato.functional.search_business.domain.internal

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.search_business.domain.usecase.GetLegacyListingDetailUseCase
import javax.inject.Inject
import kotlinx.coroutines.rx3.awaitFirstOrNull

/**
 * Awaits the listing detail observable of [ListingDetailRepository] and wraps the model in a [Result];
 * a missing observable or model gives a "Listing not found" failure.
 */
class GetLegacyListingDetailUseCaseImpl @Inject constructor(private val ldRepository: ListingDetailRepository) :
    GetLegacyListingDetailUseCase {
    override suspend fun getLegacyListingDetail(propertyIndex: PropertyIndex): Result<ListingDetailModel> =
        try {
            val observable = ldRepository.getListingDetailObservable(propertyIndex)
            // Only the first item is taken; an observable that completes without emitting gives
            // null and so the not-found failure.
            val model = observable?.awaitFirstOrNull()
            if (model != null) {
                Result.success(model)
            } else {
                Result.failure(Exception("Listing not found"))
            }
        } catch (e: Exception) {
            // Errors thrown while fetching or awaiting come back as failures rather than being
            // rethrown.
            Result.failure(e)
        }
}
