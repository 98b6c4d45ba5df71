package com.torsazo.sdk.internal

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Handles one [ViewPortData] emission while holding [TileLayerManager.mutex]: redraws the
 * text markers when labels are present and replaces the tile overlay when analytics are present.
 */
internal suspend fun TileLayerManager.viewPortDataCoroutine(data: ViewPortData) {
    // Holding the lock keeps two emissions from updating markers and pendingTiles at once.
    mutex.withLock {
        data.labels?.let { labels ->
            LogInstrumentation.d("TH", "Received view port data. Redraw labels")
            (labelRenderer as MapMarkerRenderer).updateTextMarkers(
                data.configHolder, labels, data.zoom,
            )
        }
        data.analytics?.let { analytics ->
            pendingTiles.clear()
            pendingTiles.putAll(analytics.viewPortAnalytics)
            tilesClosedAfterInteraction.set(false)
            // The main-dispatcher redraw happens while the lock is still held.
            withContext(Dispatchers.Main) { viewPortRedrawCoroutine(analytics) }
        }
    }
}
