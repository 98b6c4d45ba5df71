/*
 * Builds a detail payload for a property. It first makes sure the listing detail is cached, then
 * reads the cached model and converts it into the payload.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.listingDetail

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.realanswers.domain.model.LdpPayload
import com.obdato.component.realanswers.domain.model.PropertyAddressInput
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetLdpPayloadUseCaseImpl @Inject constructor(
    private val cachePropertyInDetailRepositoryUseCase: CachePropertyInDetailRepositoryUseCase,
    private val listingDetailRepository: ListingDetailRepository
) : GetLdpPayloadUseCase {

    override operator fun invoke(propertyIndex: PropertyIndex): Flow<LdpPayload?> = cachePropertyInDetailRepositoryUseCase(propertyIndex)
        .map { success ->
            if (success) {
                // If the model is missing from the repository after a success, the result is still
                // null, the same as when the cache step fails.
                listingDetailRepository.getListingDetailModel(propertyIndex)?.toLdpPayload()
            } else {
                null
            }
        }

    /**
     * Null address parts and a null property id become empty strings, and the price is turned into
     * a Long for the payload.
     */
    private fun ListingDetailModel.toLdpPayload() = LdpPayload.create(
        address = PropertyAddressInput(
            addressLine = addressLine ?: "",
            city = city ?: "",
            stateCode = stateCode ?: "",
            postalCode = postalCode ?: ""
        ),
        propertyId = propertyIndex?.propertyId ?: "",
        listPrice = price.toLong()
    )
}
