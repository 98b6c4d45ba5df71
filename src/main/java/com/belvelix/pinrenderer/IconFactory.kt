package com.belvelix.pinrenderer

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

/**
 * Owns the bitmap pool, the pin renderers and the pin templates of the map layers. Icons of
 * single markers are drawn into pooled bitmaps, which the layers hand back through
 * [recycleBitmap]; cached icons use new bitmaps.
 */
class IconFactory(context: Context) {

    private val bitmapPool = LruBitmapPool(POOL_SIZE_BYTES)

    private val newBitmapProvider = object : BitmapProvider {
        override fun getBitmap(width: Int, height: Int): Bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        override fun recycleBitmap(bitmap: Bitmap) = Unit
    }

    private val poolBitmapProvider = object : BitmapProvider {
        override fun getBitmap(width: Int, height: Int): Bitmap =
            bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)

        override fun recycleBitmap(bitmap: Bitmap) = bitmapPool.put(bitmap)
    }

    private val simpleSize = context.resources.getDimensionPixelSize(R.dimen.map_pin_simple_size)
    private val simpleFocusedSize = context.resources.getDimensionPixelSize(R.dimen.map_pin_simple_focused)

    private val simpleRenderer = PinRenderer(context, simpleSize, simpleSize, 0.5f, 0.5f)
    private val simpleFocusedRenderer = PinRenderer(context, simpleFocusedSize, simpleFocusedSize, 0.5f, 0.5f)
    private val textRenderer = PinRenderer(context, simpleSize, simpleSize, 0.5f, 1f)
    private val focusedTextRenderer = PinRenderer(context, simpleFocusedSize, simpleFocusedSize, 0.5f, 1f)
    private val greatRatingRenderer = PinRenderer(context, simpleSize, simpleSize, 0.5f, 0.5f)

    val schoolPinTemplate = SchoolPinTemplate(
        context, newBitmapProvider, poolBitmapProvider, simpleRenderer, simpleFocusedRenderer, textRenderer
    )

    val schoolDistrictPinTemplate = DistrictPinTemplate(
        context, newBitmapProvider, poolBitmapProvider, simpleRenderer, simpleFocusedRenderer, textRenderer
    )

    private val commutePinTemplate = CommutePinTemplate(context, newBitmapProvider, poolBitmapProvider, simpleRenderer)

    /** Built on first use: the classic layers are not shown on most maps. */
    val schoolPinTemplateClassic by lazy {
        SchoolPinTemplateClassic(
            context, newBitmapProvider, poolBitmapProvider, simpleRenderer, simpleFocusedRenderer,
            textRenderer, focusedTextRenderer, greatRatingRenderer, greatRatingRenderer
        )
    }

    val schoolDistrictPinTemplateClassic by lazy {
        DistrictPinTemplateClassic(
            context, newBitmapProvider, poolBitmapProvider, simpleRenderer, simpleFocusedRenderer,
            textRenderer, focusedTextRenderer, greatRatingRenderer, greatRatingRenderer
        )
    }

    fun getCommutePinTemplate(): CommutePinTemplate = commutePinTemplate

    /**
     * Gives a pooled bitmap back once no marker draws it any more. Null is ignored.
     */
    fun recycleBitmap(bitmap: Bitmap?) {
        bitmap?.let { poolBitmapProvider.recycleBitmap(it) }
    }

    private companion object {
        /** 5 MB: about 80 pins of 128 x 128 ARGB_8888 pixels. */
        const val POOL_SIZE_BYTES = 1024L * 1024L * 5L
    }
}
