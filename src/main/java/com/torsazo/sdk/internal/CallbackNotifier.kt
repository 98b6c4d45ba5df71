package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoCallback

/** Passes [result] and [layer]'s properties to the callback of [tileManager]. */
internal class CallbackNotifier(
    private val tileManager: TorsaZoMapLayer,
    private val request: MapLayerTypeConfig,
    private val result: Any,
    private val layer: LayerShape,
) {
    /** Invoke the host's callback with [result] and the shape's properties. */
    fun notify() {
        // This is a plain call, so the host's callback runs on whichever thread calls notify.
        tileManager.callback.onFeatureSelected(request.returnType, request.idName, result, layer.getProperties())
    }
}
