/*
 * Turns each result of a chat last-viewed update into a log line: error level with the message on
 * failure, debug on success. It then passes the Int that the log call returned to the wrapped
 * collector. The emitted number comes from logging and carries nothing from the update itself.
 */
package com.belvelix.realtor.search.results.ui

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class ChatLastViewedCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        value.fold(
            onFailure = { error ->
                LogInstrumentation.e(
                    SearchResultsActivity.TAG,
                    "Failed to update chat last viewed: ${error.message}"
                )
            },
            onSuccess = {
                LogInstrumentation.d(
                    SearchResultsActivity.TAG,
                    "Left chat tab - badge cleared"
                )
            }
        ).run {
            // `this` is the fold result: the Int from whichever log call ran.
            collector.emit(this)
        }
    }
}
