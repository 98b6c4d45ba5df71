/*
 * Fetches a community's available homes over the network and turns the response into results via
 * the mapper.
 */
package com.obdato.functional.cdp.data.internal

import com.belvelix.network.RDCNetworking
import com.obdato.functional.cdp.data.internal.mapper.CommunityDetailsMapper
import com.obdato.functional.cdp.data.repository.CommunityDetailsRepository

internal class CommunityDetailsRepositoryImpl(
    private val rdcNetworkManager: RDCNetworking,
    private val communityDetailsMapper: CommunityDetailsMapper,
) : CommunityDetailsRepository {
    /**
     * Awaits the network query for propertyId, then hands that response straight to the mapper,
     * whose result type becomes this method's return type.
     */
    override suspend fun getHomesAvailableResults(propertyId: String) =
        communityDetailsMapper.toHomesAvailableResults(rdcNetworkManager.queryCommunityDetailHomesAvailable(propertyId))
}
