package com.torsazo.sdk.internal

/**
 * Forwards a stop notification to the controller's callback.
 *
 * @property controller Owning [TileLayerManager].
 */
class LayerStopTask(private val controller: TileLayerManager) {

    /**
     * Calls onStop directly on the caller's thread, with no dispatcher switch.
     */
    fun run() = controller.callback.onStop()
}
