/*
 * Declares mapping an AgentAffiliationStatus and an RmnErrorTypes value to
 * AgentAffiliationStatusData, with failures inside a Result; unlike the intent variant, errorType
 * has no default here, so callers must pass it.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.AgentAffiliationStatusData
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes

import kotlinx.coroutines.flow.Flow

interface GetAgentAffiliationStatusDataUseCase {
    fun getAgentAffiliationStatusData(
        status: AgentAffiliationStatus,
        errorType: RmnErrorTypes
    ): Flow<Result<AgentAffiliationStatusData>>
}
