/*
 * Declares a lookup of one property's claimed home facts, emitted as results.
 */
package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import kotlinx.coroutines.flow.Flow

interface GetClaimedHomeFactsUseCase {
    operator fun invoke(propertyId:String):Flow<Result<ClaimedHomeFactsDomainModel>>
}
