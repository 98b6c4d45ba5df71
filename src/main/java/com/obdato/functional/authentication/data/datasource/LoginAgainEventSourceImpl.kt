/*
 * Broadcasts login-again requests as one-shot events. Each showLoginAgain call wraps the subtitle
 * resource in a LoginAgainEvent and pushes it into a hot shared flow that collectors read through
 * loginAgainEvents.
 */
package com.obdato.functional.authentication.data.datasource

import androidx.annotation.StringRes
import com.obdato.functional.authentication.domain.usecase.LoginAgainEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoginAgainEventSourceImpl @Inject constructor() : LoginAgainEventSource {
    /**
     * With no replay, a collector that subscribes later misses earlier events. The one-slot buffer
     * lets tryEmit succeed without suspending while collectors are active.
     */
    private val mutableEvents = MutableSharedFlow<LoginAgainEvent>(replay = 0, extraBufferCapacity = 1)
    private val events: SharedFlow<LoginAgainEvent> = mutableEvents.asSharedFlow()

    override fun showLoginAgain(@StringRes subtitleText: Int) {
        // The Boolean result of tryEmit is ignored, so an event that finds the buffer full is
        // dropped silently.
        mutableEvents.tryEmit(LoginAgainEvent(subtitleText))
    }

    override fun loginAgainEvents(): SharedFlow<LoginAgainEvent> = events
}
