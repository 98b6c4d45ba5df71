/*
 * A fun interface whose no-argument invoke emits Unit, so a lambda can implement it.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

fun interface ClearAgentInfoUseCase {
    operator fun invoke(): Flow<Unit>
}
