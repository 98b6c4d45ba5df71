/*
 * Each call starts a new buffered actor in the error-report scope, whose body forwards received
 * metrics through MetricForwarder.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoMetric
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

internal object MetricActorProvider {
    operator fun invoke(): SendChannel<TorsaZoMetric> = CoroutineScopes.errorReportScope.actor(capacity = Channel.BUFFERED) {
        MetricForwarder(this).run()
    }
}
