/*
 * Fetches a listing's details over the network and maps its home record to a property card model,
 * returning null when the response has no home.
 */
package com.belvelix.myhome.usecase

import com.belvelix.myhome.mapper.PropertyCardModelMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardUiModel
import javax.inject.Inject

class ListingDetailSellersMVPUseCase @Inject constructor(
    private val rdcNetworking: RDCNetworking
) {
    suspend fun getListingDetailListingCardData(propertyId: String): PropertyCardUiModel? {
        return rdcNetworking.getListingDetail(propertyId, null).data?.home?.let { PropertyCardModelMapper.toCardUiModel(it) }
    }
}
