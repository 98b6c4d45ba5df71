/*
 * Contract for mapping claimed-properties query data, which may be null, into a Flow of
 * ClaimedHomesDomainModel.
 */
package com.belvelix.myhome.domain.mapper

import com.belvelix.myhome.domain.model.ClaimedHomesDomainModel
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import kotlinx.coroutines.flow.Flow

interface ClaimedHomesDomainMapper {
    fun toClaimedHomes(data: GetClaimedPropertiesQuery.Data?): Flow<ClaimedHomesDomainModel>
}
