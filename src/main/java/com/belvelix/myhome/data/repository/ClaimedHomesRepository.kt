package com.belvelix.myhome.data.repository

import com.belvelix.myhome.domain.model.ClaimedHomesDomainModel
import kotlinx.coroutines.flow.Flow

interface ClaimedHomesRepository {
    /**
     * Emits the user's claimed homes, or the failure that fetching them gave.
     */
    fun fetchClaimedHomes(): Flow<Result<ClaimedHomesDomainModel>>
}
