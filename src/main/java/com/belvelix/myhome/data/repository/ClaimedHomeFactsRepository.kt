package com.belvelix.myhome.data.repository

import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import kotlinx.coroutines.flow.Flow

interface ClaimedHomeFactsRepository {
    /**
     * Emits the facts of a single property, or the failure that fetching them gave.
     */
    fun fetchClaimedHomeFacts(propertyId: String): Flow<Result<ClaimedHomeFactsDomainModel>>
}
