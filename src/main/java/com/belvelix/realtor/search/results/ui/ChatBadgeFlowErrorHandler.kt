/*
 * Logs a failed chat badge flow at error level with the throwable attached, so its stack trace is
 * kept; the error is not rethrown.
 */
package com.belvelix.realtor.search.results.ui

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
object ChatBadgeFlowErrorHandler {
    suspend fun handle(error: Throwable) {
        LogInstrumentation.e(
            SearchResultsActivity.TAG,
            "ChatBadge: flow error: ${error.message}",
            error
        )
    }
}
