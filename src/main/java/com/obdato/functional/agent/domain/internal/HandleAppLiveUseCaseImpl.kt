/*
 * Writes a debug log line saying the app is live and returns a flow that emits Unit once.
 */
package com.obdato.functional.agent.domain.internal

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.obdato.functional.agent.domain.usecase.HandleAppLiveUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Instrumented
internal class HandleAppLiveUseCaseImpl @Inject constructor() : HandleAppLiveUseCase {
    override fun invoke(): Flow<Unit> {
        // The log line is written when invoke is called, not when the returned flow is collected.
        LogInstrumentation.d("HandleAppLiveUseCase", "handleAppLive called")
        return flowOf(Unit)
    }
}
