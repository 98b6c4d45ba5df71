package com.obdato.collections.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import kotlinx.coroutines.flow.Flow

/**
 * The saved (favourite) listings; null [propertyIds] gives all of them.
 */
interface GetFavoriteListingUseCase {

    fun getFavoriteListing(propertyIds: List<String>?): Flow<Result<List<RealtyEntity>>>

    operator fun invoke(): Flow<Result<List<RealtyEntity>>> = getFavoriteListing(null)
}
