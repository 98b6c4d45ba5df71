/*
 * Fetches agent branding for a fulfillment id on the IO dispatcher and passes the mapped domain
 * model to a callback. The id goes into an AgentBrandingInput, which is passed to the repository.
 * A successful non-null result is converted by AgentBrandingDomainModelMapper before the callback
 * is called.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.mapper.AgentBrandingDomainModelMapper
import com.belvelix.ldplib.domain.usecase.GetAgentBrandingUseCase
import com.belvelix.ldplib.domain.usecase.IGetAgentBrandingCallBack
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.AgentBrandingInput
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.utils.Strings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GetAgentBrandingUseCaseCaseImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val listingDetailRepository: ListingDetailRepository
) : GetAgentBrandingUseCase {

    override fun getAgentBranding(fulfillmentId: String, callback: IGetAgentBrandingCallBack) {
        // If the id fails this check, no work starts and the callback is never called.
        if (Strings.isNonEmpty(fulfillmentId)) {
            CoroutineScope(ioDispatcher).launch {
                val agentBrandingInput = AgentBrandingInput(
                    fulfillment_id = toOptional(fulfillmentId)
                )

                // The callback is reached only on success with a non-null branding. It runs on the
                // IO dispatcher's thread, not on the caller's thread.
                listingDetailRepository.fetchAgentBranding(agentBrandingInput).onSuccess { agentBranding ->
                    agentBranding?.let { callback.onAgentBrandingLoaded(AgentBrandingDomainModelMapper.toDomainModel(it)) }
                }
            }
        }
    }
}
