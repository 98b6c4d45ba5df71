/*
 * Declares building an Android Intent from an affiliation status, with failures wrapped in a
 * Result.
 */
package com.obdato.functional.agent.domain.usecase

import android.content.Intent
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes

import kotlinx.coroutines.flow.Flow

interface GetAgentAffiliationStatusIntentUseCase {
    /**
     * The defaults let callers pass only the status; Kotlin forbids overrides from restating them.
     */
    operator fun invoke(
        status: AgentAffiliationStatus,
        errorType: RmnErrorTypes = RmnErrorTypes.NoRmnError,
        agentName: String? = null
    ): Flow<Result<Intent>>
}
