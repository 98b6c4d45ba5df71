package com.belvelix.myhome.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetClaimedHomesUseCase {
    /**
     * Emissions may be null, so collectors must handle a missing response.
     */
    operator fun invoke():Flow<GetClaimedHomesResponse?>
}
