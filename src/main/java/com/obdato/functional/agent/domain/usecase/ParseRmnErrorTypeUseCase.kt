/*
 * Declares parsing an error type name String into RmnErrorTypes, with the value or a failure
 * wrapped in a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes

import kotlinx.coroutines.flow.Flow

interface ParseRmnErrorTypeUseCase {
    operator fun invoke(errorTypeName: String): Flow<Result<RmnErrorTypes>>
}
