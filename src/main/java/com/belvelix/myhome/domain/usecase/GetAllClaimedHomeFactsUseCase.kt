package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Each emission is the full list of claimed home facts.
 */
interface GetAllClaimedHomeFactsUseCase {
    operator fun invoke():Flow<List<ClaimedHomeFactsDomainModel>>
}
