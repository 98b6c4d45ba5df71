/*
 * Contract for asking for a login-again prompt with a subtitle string resource and observing those
 * requests.
 */
package com.obdato.functional.authentication.data.datasource

import androidx.annotation.StringRes
import com.obdato.functional.authentication.domain.usecase.LoginAgainEvent
import kotlinx.coroutines.flow.SharedFlow

interface LoginAgainEventSource {
    fun showLoginAgain(@StringRes subtitleText: Int)

    fun loginAgainEvents(): SharedFlow<LoginAgainEvent>
}
