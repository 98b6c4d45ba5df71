package com.torsazo.sdk

/**
 * Metrics for tile rendering performance
 */
sealed class TorsaZoMetric {
    abstract val layer: String
    abstract val tile: String
    abstract val time: Long
    
    /**
     * All three cases carry the same fields, so a when over TorsaZoMetric covers every case without
     * an else branch.
     */
    data class TileRequest(override val layer: String, override val tile: String, override val time: Long) : TorsaZoMetric()
    data class TileProcessing(override val layer: String, override val tile: String, override val time: Long) : TorsaZoMetric()
    data class TileVisualization(override val layer: String, override val tile: String, override val time: Long) : TorsaZoMetric()
}
