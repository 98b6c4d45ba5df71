package com.obdato.rmnsharedmodule.analytics

import com.belvelix.legacyAnalytics.AnalyticEventBuilder

/**
 * Factory interface for creating new instances of [AnalyticEventBuilder].
 */
interface AnalyticEventBuilderFactory {

    /**
     * Creates a new AnalyticEventBuilder instance.
     */
    fun newBuilder(): AnalyticEventBuilder
}
