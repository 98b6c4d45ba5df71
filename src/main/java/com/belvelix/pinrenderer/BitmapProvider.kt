package com.belvelix.pinrenderer

import android.graphics.Bitmap

/**
 * Implementations decide whether returned bitmaps are freshly allocated or reused from a pool.
 */
interface BitmapProvider {

    /**
     * @return a bitmap of the requested size
     */
    fun getBitmap(width: Int, height: Int): Bitmap

    /**
     * After the bitmap returned by [getBitmap] has been used,
     * this method is called to optionally release the memory used by the bitmap or save it for reuse.
     */
    fun recycleBitmap(bitmap: Bitmap)
}
