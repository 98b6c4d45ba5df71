/*
 * Passes a listing-detail lookup straight to the agent repository and runs the repository flow's
 * upstream work on the injected IO dispatcher.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.agent.data.repository.AgentRepository
import com.obdato.functional.agent.domain.usecase.GetListingDetailUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetListingDetailUseCaseImpl @Inject constructor(
    private val agentRepository: AgentRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetListingDetailUseCase {
    /**
     * listingId and listingType may be null and go to the repository unchanged; flowOn moves only
     * upstream work, so collectors still receive values in their own context.
     */
    override fun invoke(propertyId: String, listingId: String?, listingType: String?) =
        agentRepository.getPropertyDetails(propertyId, listingId, listingType).flowOn(ioDispatcher)
}
