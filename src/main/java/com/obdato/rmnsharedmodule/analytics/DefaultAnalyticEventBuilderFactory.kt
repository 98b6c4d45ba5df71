/*
 * Supplies a new AnalyticEventBuilder on every newBuilder call through its no-argument
 * constructor, so separate events never share one builder's state.
 */
package com.obdato.rmnsharedmodule.analytics

import com.belvelix.legacyAnalytics.AnalyticEventBuilder

/**
 * Default implementation of [AnalyticEventBuilderFactory].
 * Creates AnalyticEventBuilder instances.
 */
class DefaultAnalyticEventBuilderFactory : AnalyticEventBuilderFactory {

    override fun newBuilder(): AnalyticEventBuilder {
        return AnalyticEventBuilder()
    }
}
