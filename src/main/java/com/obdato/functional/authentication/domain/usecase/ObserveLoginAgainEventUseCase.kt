package com.obdato.functional.authentication.domain.usecase

import kotlinx.coroutines.flow.SharedFlow

/**
 * Observe all scenarios that user need to log in again
 */
interface ObserveLoginAgainEventUseCase {

    /**
     * @return a [SharedFlow] of [LoginAgainEvent] to be emitted if any situation that requires user to log in again
     */
    operator fun invoke(): SharedFlow<LoginAgainEvent>
}
