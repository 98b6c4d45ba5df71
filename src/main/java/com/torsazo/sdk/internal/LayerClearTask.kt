package com.torsazo.sdk.internal

/**
 * Notifies the controller's callback with an empty update.
 *
 * @property controller Owning [TileLayerManager].
 */
class LayerClearTask(private val controller: TileLayerManager) {

    /**
     * Returns whatever onUpdate returns; null is the empty update.
     */
    fun run() = controller.callback.onUpdate(null)
}
