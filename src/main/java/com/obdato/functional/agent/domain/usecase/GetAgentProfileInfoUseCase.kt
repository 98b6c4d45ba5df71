/*
 * Contract for a flow of the agent profile wrapped in a Result; shouldStoreAgentInfo defaults to
 * false.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow

interface GetAgentProfileInfoUseCase {
    operator fun invoke(shouldStoreAgentInfo: Boolean = false): Flow<Result<AgentProfile>>
}
