package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Each emission is the full list of claimed home facts, or the failure that fetching them gave.
 */
interface GetAllClaimedHomeFactsUseCase {
    operator fun invoke():Flow<Result<List<ClaimedHomeFactsDomainModel>>>
}
