/*
 * Fetches the claimed properties for the current user and turns each raw query entry into a domain
 * ClaimedProperty. The request runs on the injected IO dispatcher. Any Exception, or a response
 * that has errors or lacks the list, becomes null rather than propagating.
 */
package com.obdato.functional.claimhome.domain.usecase.internal

import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.claimhome.domain.mapper.ClaimedPropertyMapper
import com.obdato.functional.claimhome.domain.model.ClaimedProperty
import com.obdato.functional.claimhome.domain.usecase.GetClaimedHomesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetClaimedHomesUseCaseImpl @Inject constructor(
    private val rdcNetworkManager: RDCNetworking,
    private val claimedPropertyMapper: ClaimedPropertyMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetClaimedHomesUseCase {

    override suspend fun getClaimedHomes(logTag: String?): List<ClaimedProperty>? {
        with(rdcNetworkManager) {
            return try {
                // getClaimedProperties resolves against rdcNetworkManager through the surrounding
                // with block, and the request runs on the IO dispatcher.
                val response = withContext(ioDispatcher) { getClaimedProperties() }
                // A response carrying errors is treated as having no data
                val claimedPropertiesList =
                    response.takeUnless { it.hasErrors() }?.data?.claimed_properties?.claimed_properties_list
                        ?: return null
                // Mapping runs back on the caller's context. An empty list maps to an empty list
                // rather than null, so callers can tell "no claimed homes" from a failure.
                claimedPropertiesList.map { claimedPropertyMapper.fromQuery(it) }
            } catch (e: Exception) {
                // Logged at debug level under the caller's tag, which may be null.
                RealtorLog.d(logTag, "Claim Homes Query Exception", e)
                null
            }
        }
    }
}
