package com.obdato.component.listing_detail_webview.domain.usecase.listingDetail

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CachePropertyInDetailRepositoryUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository
) : CachePropertyInDetailRepositoryUseCase {

    override fun invoke(propertyIndex: PropertyIndex): Flow<Boolean> = flow {
        // A cached listing skips the fetch, and each collection emits exactly one value.
        if (listingDetailRepository.isListingDetailCached(propertyIndex)) {
            emit(true)
            return@flow
        }

        // Fetch the listing detail into the repository; any failure is reported as false
        try {
            // A null fetch result (no home in the answer) still counts as success.
            listingDetailRepository.fetchListingDetail(propertyIndex)
            emit(true)
        } catch (e: Exception) {
            emit(false)
        }
    }
}
