package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.ClaimedHomesDomainModel
import kotlinx.coroutines.flow.Flow

interface GetClaimedHomesUseCase {
    /**
     * Each emission is the claimed homes or the failure that fetching them gave.
     */
    operator fun invoke():Flow<Result<ClaimedHomesDomainModel>>
}
