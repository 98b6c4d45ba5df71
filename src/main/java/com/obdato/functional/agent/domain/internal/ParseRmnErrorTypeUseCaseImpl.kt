/*
 * Maps an error type name to the matching RmnErrorTypes value and emits it as a single successful
 * Result in a one-value Flow.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.ParseRmnErrorTypeUseCase
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public class ParseRmnErrorTypeUseCaseImpl @Inject constructor() : ParseRmnErrorTypeUseCase {
    public override fun invoke(errorTypeName: String): Flow<Result<RmnErrorTypes>> {
        return flowOf(
            Result.success(
                when (errorTypeName) {
                    // Each branch compares the input exactly with a type's name, so any unmatched
                    // string, including a case variant, falls to NoRmnError; the Result is never a
                    // failure.
                    RmnErrorTypes.AgentProfileError.name -> RmnErrorTypes.AgentProfileError
                    RmnErrorTypes.AgentConnectionError.name -> RmnErrorTypes.AgentConnectionError
                    RmnErrorTypes.AgentDisconnectionError.name -> RmnErrorTypes.AgentDisconnectionError
                    RmnErrorTypes.AgentInvalidOrExpiredLinkError.name -> RmnErrorTypes.AgentInvalidOrExpiredLinkError
                    else -> RmnErrorTypes.NoRmnError
                }
            )
        )
    }
}
