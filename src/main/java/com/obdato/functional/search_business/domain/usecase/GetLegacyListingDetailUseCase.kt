/*
 * Suspends on a PropertyIndex and returns a Result that carries either a ListingDetailModel or the
 * failure.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface GetLegacyListingDetailUseCase {
    suspend fun getLegacyListingDetail(propertyIndex: PropertyIndex): Result<ListingDetailModel>
}
