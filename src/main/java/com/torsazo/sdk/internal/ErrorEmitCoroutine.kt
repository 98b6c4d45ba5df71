package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reports [error] to the callback on the main dispatcher. */
internal suspend fun TileLayerManager.errorEmitCoroutine(error: TorsaZoError) {
    // Suspends until the callback has run on the main dispatcher.
    withContext(Dispatchers.Main) { callback.onError(error) }
}
