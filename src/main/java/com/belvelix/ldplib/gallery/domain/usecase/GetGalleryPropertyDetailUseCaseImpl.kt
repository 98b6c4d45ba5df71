/*
 * Exposes the repository's listing detail stream as a coroutine Flow for the gallery.
 */
package com.belvelix.ldplib.gallery.domain.usecase

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.rx3.asFlow
import javax.inject.Inject

class GetGalleryPropertyDetailUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository
) : GetGalleryPropertyDetailUseCase {

    override fun getPropertyDetailFlow(propertyIndex: PropertyIndex): Flow<ListingDetailModel> {
         // A null observable from the repository becomes an empty flow, which completes at once
         // with no models, so collectors never receive null.
         return listingDetailRepository.getListingDetailObservable(propertyIndex)?.asFlow()
             ?: emptyFlow()
    }
}
