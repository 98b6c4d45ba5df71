/*
 * Gates the automatch-agents lookup on the repository's Upnest flag, returning null when it is off
 * and otherwise unwrapping the repository result, which rethrows any failure.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery
import javax.inject.Inject

internal class AutomatchQueryUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
) : AutomatchQueryUseCase {

    override suspend fun getAutomatchAgents(
        sessionId: String,
        visitorId: String,
    ): UpnestAutomatchAgentsQuery.Data? {
        if (listingDetailRepository.isUpnestEnabled().not()) {
            return null
        }
        // Arguments go visitor first and session second, the reverse of this method's own
        // parameter order.
        return listingDetailRepository.getUpnestAutomatchAgents(visitorId, sessionId).getOrThrow()
    }
}
