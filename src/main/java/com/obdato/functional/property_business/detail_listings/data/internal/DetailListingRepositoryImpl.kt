package com.obdato.functional.property_business.detail_listings.data.internal

import com.belvelix.network.RDCNetworking
import com.obdato.functional.property_business.detail_listings.data.exception.PropertyNotFoundException
import com.obdato.functional.property_business.detail_listings.data.internal.mapper.PropertyDetailsMapper
import com.obdato.functional.property_business.detail_listings.data.model.PropertyDetailsData
import com.obdato.functional.property_business.detail_listings.data.repository.DetailListingRepository
import com.obdato.functional.property_business.detail_listings.domain.PropertyDetails
import javax.inject.Inject

class DetailListingRepositoryImpl @Inject constructor(
    private val rdcNetworkManager: RDCNetworking,
    private val propertyDetailsMapper: PropertyDetailsMapper
) : DetailListingRepository {

    /**
     * A missing home throws here instead of returning null.
     */
    override suspend fun getListingsDetails(
        propertyId: String,
        listingId: String?,
        listingType: String?
    ): PropertyDetails {
        // A null listingId or listingType is passed on to the network call as is. Any exception
        // from the call propagates.
        val response = rdcNetworkManager.getListingDetail(propertyId, listingId, listingType)

        // A null data and a null home both throw PropertyNotFoundException, which carries the
        // requested propertyId rather than an ID from the response. For example, photos [photo
        // with href, null, photo without href] give a one-element list.
        return response.data?.home?.let {
            // A null photos list becomes an empty photos list.
            propertyDetailsMapper.toDomain(
                PropertyDetailsData(
                    propertyId = it.property_id,
                    listingId = it.listing_id,
                    planId = it.source?.plan_id,
                    propertyStatus = it.status,
                    // photos without an href are skipped
                    photos = it.photos?.mapNotNull { photo -> photo?.href }.orEmpty()
                )
            )
        } ?: throw PropertyNotFoundException(propertyId = propertyId)

    }
}
