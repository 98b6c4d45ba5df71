/*
 * Contract for a flow of a nullable agent profile in a Result; a plain invoke() passes
 * isForceRefetchRequired as false.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow

interface GetAgentProfileUseCase {
    operator fun invoke(isForceRefetchRequired: Boolean = false): Flow<Result<AgentProfile?>>
}
