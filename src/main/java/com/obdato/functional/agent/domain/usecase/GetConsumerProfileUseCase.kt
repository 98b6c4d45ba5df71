/*
 * A fun interface, so a lambda can implement it; it emits the consumer profile model or a failure
 * inside a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RMNConsumerProfileModel
import kotlinx.coroutines.flow.Flow

fun interface GetConsumerProfileUseCase {
    operator fun invoke(): Flow<Result<RMNConsumerProfileModel>>
}
