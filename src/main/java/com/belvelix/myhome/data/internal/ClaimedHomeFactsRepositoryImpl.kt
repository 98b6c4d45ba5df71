/*
 * Fetches facts for one claimed property over the network and maps them to a domain model, emitted
 * once as a Result each time the flow is collected.
 */
package com.belvelix.myhome.data.internal

import com.belvelix.myhome.data.repository.ClaimedHomeFactsRepository
import com.belvelix.myhome.domain.mapper.ClaimedHomeFactsDomainMapper
import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.ApiException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ClaimedHomeFactsRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val mapper: ClaimedHomeFactsDomainMapper,
) : ClaimedHomeFactsRepository {
    override fun fetchClaimedHomeFacts(propertyId: String): Flow<Result<ClaimedHomeFactsDomainModel>> =
        flow {
            emit(runCatching {
                val response = rdcNetworking.getClaimedHomesFacts(propertyId)
                if (response.hasErrors()) throw ApiException(response.errors)
                // Only the mapper's first value is taken; an empty mapper flow throws here, and
                // that also becomes a failure Result.
                mapper.toClaimedHomeFacts(response.data).first()
            })
        }
}
