/*
 * Loads the claimed properties over the network and maps the response to a domain model, emitted
 * once as a Result each time the flow is collected.
 */
package com.belvelix.myhome.data.internal

import com.belvelix.myhome.data.repository.ClaimedHomesRepository
import com.belvelix.myhome.domain.mapper.ClaimedHomesDomainMapper
import com.belvelix.myhome.domain.model.ClaimedHomesDomainModel
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.ApiException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ClaimedHomesRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val mapper: ClaimedHomesDomainMapper,
) : ClaimedHomesRepository {
    override fun fetchClaimedHomes(): Flow<Result<ClaimedHomesDomainModel>> =
        flow {
            emit(runCatching {
                val response = rdcNetworking.getClaimedProperties()
                // Response errors are thrown as an ApiException so the collector sees them as a
                // failure Result, not as a thrown error.
                if (response.hasErrors()) throw ApiException(response.errors)
                mapper.toClaimedHomes(response.data).first()
            })
        }
}
