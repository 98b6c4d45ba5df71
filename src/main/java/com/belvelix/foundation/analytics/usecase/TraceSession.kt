/*
 * Contract for one trace that is started, then cancelled or stopped, under an analytics group.
 */
package com.belvelix.foundation.analytics.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup

interface TraceSession {
    fun start(traceName: String, group: DevAnalyticGroup)

    fun cancel()

    fun stop()
}
