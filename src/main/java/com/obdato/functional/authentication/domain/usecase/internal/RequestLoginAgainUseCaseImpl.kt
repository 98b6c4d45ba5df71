/*
 * Requests the login-again prompt by passing the given subtitle value unchanged to the login-again
 * event source; this class keeps no state of its own.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.data.datasource.LoginAgainEventSource
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import javax.inject.Inject

class RequestLoginAgainUseCaseImpl @Inject constructor(
    private val loginAgainEventSource: LoginAgainEventSource,
) : RequestLoginAgainUseCase {
    override fun showSubtitle(subtitleText: Int) {
        loginAgainEventSource.showLoginAgain(subtitleText = subtitleText)
    }

}
