/*
 * Returns the source's loginAgainEvents() flow on each invoke, with no filtering, mapping or
 * buffering of its own.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.data.datasource.LoginAgainEventSource
import com.obdato.functional.authentication.domain.usecase.ObserveLoginAgainEventUseCase

internal class ObserveLoginAgainEventUseCaseImpl(
    private val loginAgainEventSource: LoginAgainEventSource
) : ObserveLoginAgainEventUseCase {
    override operator fun invoke() = loginAgainEventSource.loginAgainEvents()

}
