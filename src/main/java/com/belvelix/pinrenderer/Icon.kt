/*
 * Carries what a map marker needs from a rendered pin: caption offsets, anchor fractions, a Maps
 * bitmap descriptor, the source pooled bitmap or drawable, and a z-index. @JvmField exposes these
 * fields directly to Java callers.
 */
package com.belvelix.pinrenderer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.google.android.gms.maps.model.BitmapDescriptor

class Icon(
    @JvmField var captionOffsetX: Int,
    @JvmField var captionOffsetY: Int,
    @JvmField var anchorU: Float,
    @JvmField var anchorV: Float,
    @JvmField var bitmapDescriptor: BitmapDescriptor?
) {
    constructor() : this(0, 0, 0f, 0f, null)

    @JvmField
    var pooledBitmap: Bitmap? = null

    @JvmField
    var bitmapDrawable: BitmapDrawable? = null

    @JvmField
    var zIndex = 0.0f

    fun setZIndex(zIndex: Float): Icon {
        this.zIndex = zIndex
        return this
    }
}
