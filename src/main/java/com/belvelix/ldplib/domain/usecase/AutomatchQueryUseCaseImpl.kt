package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery

internal class AutomatchQueryUseCaseImpl(
    private val listingDetailRepository: ListingDetailRepository,
) : AutomatchQueryUseCase {

    override suspend fun getAutomatchAgents(
        sessionId: String,
        visitorId: String,
    ): UpnestAutomatchAgentsQuery.Data? {
        // A disabled feature yields null without sending any repository request.
        if (listingDetailRepository.isAutomatchEnabled().not()) {
            return null
        }
        // The repository takes visitorId before sessionId, and getOrThrow rethrows any failure to
        // the caller.
        return listingDetailRepository.getUpnestAutomatchAgents(visitorId, sessionId).getOrThrow()
    }
}
