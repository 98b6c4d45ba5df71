/*
 * When invoked, logs a debug message through New Relic's log instrumentation and returns a flow
 * that emits a single Unit.
 */
package com.obdato.functional.agent.domain.internal

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.obdato.functional.agent.domain.usecase.HandleNewNotificationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Instrumented
class HandleNewNotificationUseCaseImpl : HandleNewNotificationUseCase {
    override operator fun invoke(): Flow<Unit> {
        // The log runs when invoke is called, not when the flow is collected.
        LogInstrumentation.d("HandleNewNotificationUseCase", "handleNewNotification called")
        return flowOf(Unit)
    }
}
