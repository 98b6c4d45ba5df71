package com.belvelix.hammerlytics

/**
 * AnalyticEventBuilder to create new Analytics Objects
 */
interface IAnalyticEventBuilder {
    /**
     * Returns a builder from which a new analytics event is started.
     */
    fun newBuilder(): IAnalyticEventBuilder
}
