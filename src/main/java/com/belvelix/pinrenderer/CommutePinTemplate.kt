/*
 * Builds the plain commute map pin. The simple renderer draws into a bitmap from the pool
 * provider, and the result is wrapped in an Icon that carries the renderer's anchor and a Maps
 * bitmap descriptor.
 */
package com.belvelix.pinrenderer

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class CommutePinTemplate(
    context: Context,
    newBitmapProvider: BitmapProvider,
    poolBitmapProvider: BitmapProvider,
    private val simplePinRenderer: PinRenderer
) : PinTemplate(
    context = context,
    newBitmapProvider = newBitmapProvider,
    poolBitmapProvider = poolBitmapProvider,
    focusRatioResId = R.dimen.map_pin_focused_ratio,
) {

    private fun createSimpleIcon(): Icon {
        val pooledBitmap = simplePinRenderer.lock().draw(poolBitmapProvider)
        return Icon().apply {
            // The vertical caption offset equals the pin height: a 48-pixel-tall bitmap gives
            // captionOffsetY 48, with no horizontal shift.
            captionOffsetY = pooledBitmap.height
            captionOffsetX = 0
            anchorU = simplePinRenderer.anchorU
            anchorV = simplePinRenderer.anchorV
            this.pooledBitmap = pooledBitmap
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(pooledBitmap)
        }
    }

    fun getSimpleIcon(): Icon {
        return createSimpleIcon()
    }
}
