/*
 * A fun interface emitting a plain Boolean, with no Result wrapper.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

fun interface GetIsActiveUserUseCase {
    operator fun invoke(): Flow<Boolean>
}
