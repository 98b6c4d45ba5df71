package com.obdato.rmnsharedmodule.domain.usecase

import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.usecase.GetActiveAgentConnectionUseCase
import com.obdato.functional.agent.domain.usecase.GetRMNAgentConnectionUseCase
import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of [GetActiveAgentConnectionUseCase].
 *
 * Business Logic:
 * 1. If a connectedAgentId exists and a connection flow is available for it, use that flow
 * 2. Otherwise, get the current agent from the store and fetch their profile
 * 3. Emits a successful null result if no agent connection found
 *
 */
class GetActiveAgentConnectionUseCaseImpl(
    private val getRMNAgentConnectionUseCase: GetRMNAgentConnectionUseCase,
    private val agentStoreRepository: AgentStoreRepository,
) : GetActiveAgentConnectionUseCase {

    override fun getActiveAgentConnection(connectedAgentId: String?): Flow<Result<AgentProfile?>> {
        // If connectedAgentId is provided, use it directly when a flow is available
        if (connectedAgentId != null) {
            // A null flow here falls through to the store lookup, so an unknown connectedAgentId
            // does not end the search.
            getRMNAgentConnectionUseCase.getRMNAgentConnection(connectedAgentId)?.let { return it }
        }

        // Otherwise, get current agent from store and fetch their profile
        return agentStoreRepository.getAgentId().flatMapLatest { agentId ->
            agentId?.takeIf { it.isNotBlank() }?.let {
                // flatMapLatest cancels the previous agent's connection flow whenever the store
                // emits a new id. A null or blank id, or an id with no connection flow, emits
                // success(null) rather than an error.
                getRMNAgentConnectionUseCase.getRMNAgentConnection(it)
            } ?: flowOf(Result.success(null))
        }
    }
}
