/*
 * Declares parsing a status name String into an AgentAffiliationStatus, with the value or a
 * failure wrapped in a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus

import kotlinx.coroutines.flow.Flow

interface ParseAgentAffiliationStatusUseCase {
    operator fun invoke(statusName: String): Flow<Result<AgentAffiliationStatus>>
}
