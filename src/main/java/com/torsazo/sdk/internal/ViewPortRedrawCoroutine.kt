package com.torsazo.sdk.internal

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/** Replaces the tile overlay and passes the new analytics to the callback. */
internal suspend fun TileLayerManager.viewPortRedrawCoroutine(analytics: ViewPortAnalytics) {
    LogInstrumentation.d("TH", "Received view port data. Replace tile overlay")
    // The overlay is replaced before the callback receives the analytics.
    replaceTileOverlay()
    callback.onViewPortData(analytics.torsaZoAnalytics)
}
