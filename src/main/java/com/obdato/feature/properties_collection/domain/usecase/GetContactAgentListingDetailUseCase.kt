/*
 * Contract for loading the full listing detail behind a property card, wrapped in a Result.
 */
package com.obdato.feature.properties_collection.domain.usecase

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

interface GetContactAgentListingDetailUseCase {
    suspend fun fetchListingDetail(property: PropertyCardModel): Result<ListingDetailModel>
}
