/*
 * Contract for mapping claimed-home-facts query data, which may be null, into a Flow of domain
 * models.
 */
package com.belvelix.myhome.domain.mapper

import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import com.belvelix.realtor.queries.GetClaimedHomesFactsQuery
import kotlinx.coroutines.flow.Flow

interface ClaimedHomeFactsDomainMapper {
    fun toClaimedHomeFacts(data: GetClaimedHomesFactsQuery.Data?): Flow<ClaimedHomeFactsDomainModel>
}
