/*
 * Passes an error unchanged to the manager's callback through onError.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoError

@JvmName("reportError")
internal suspend fun TileLayerManager.reportError(error: TorsaZoError) {
    callback.onError(error)
}
