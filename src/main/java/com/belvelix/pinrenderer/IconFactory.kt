package com.belvelix.pinrenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.google.android.gms.maps.model.BitmapDescriptorFactory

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

    private val forSaleColor = ContextCompat.getColor(context, R.color.focused_for_sale)
    private val forRentColor = ContextCompat.getColor(context, R.color.focused_for_rent)
    private val soldColor = ContextCompat.getColor(context, R.color.focused_sold)
    private val pinTextSize = context.resources.getDimension(R.dimen.map_pin_text_size)

    /**
     * The pin of [count] homes at one place, led by [property]: a dot in the colour of its status,
     * or, detailed, a pin with its short price ([pinLabel] for a group). A viewed pin is paler, a
     * selected one ringed in black, a saved or contacted one in white; saved and campaign pins are
     * drawn above the others. Null without a home.
     */
    fun getIcon(
        property: RealtyEntity?, count: Int, isSelected: Boolean, isDetailed: Boolean, isRecentlyViewed: Boolean,
        isFavorite: Boolean, isContacted: Boolean, showCampaignTag: Boolean, pinLabel: String
    ): Icon? {
        property ?: return null
        val statusColor = when (property.prop_status) {
            PropertyStatus.for_rent -> forRentColor
            PropertyStatus.recently_sold -> soldColor
            else -> forSaleColor
        }
        val renderer = when {
            isDetailed -> if (isSelected) focusedTextRenderer else textRenderer
            else -> if (isSelected) simpleFocusedRenderer else simpleRenderer
        }
        val builder = renderer.lock()
            .setPinColor(if (isRecentlyViewed) ColorUtils.blendARGB(statusColor, Color.WHITE, VIEWED_PALENESS) else statusColor)
        if (isSelected) builder.setStrokeColor(Color.BLACK) else if (isFavorite || isContacted) builder.setStrokeColor(Color.WHITE)
        if (isDetailed) {
            val text = if (count > 1) pinLabel else property.short_price.orEmpty()
            builder.setText(text, Color.WHITE, pinTextSize, 1, Gravity.CENTER, Typeface.DEFAULT_BOLD)
        }
        val pooledBitmap = builder.draw(poolBitmapProvider)
        return Icon().apply {
            captionOffsetY = pooledBitmap.height
            anchorU = renderer.anchorU
            anchorV = renderer.anchorV
            this.pooledBitmap = pooledBitmap
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(pooledBitmap)
            if (isFavorite || showCampaignTag) zIndex = RAISED_Z_INDEX
        }
    }

    /**
     * Gives a pooled bitmap back once no marker draws it any more. Null is ignored.
     */
    fun recycleBitmap(bitmap: Bitmap?) {
        bitmap?.let { poolBitmapProvider.recycleBitmap(it) }
    }

    private companion object {
        /** 5 MB: about 80 pins of 128 x 128 ARGB_8888 pixels. */
        const val POOL_SIZE_BYTES = 1024L * 1024L * 5L

        /** How far a viewed pin's colour goes towards white. */
        const val VIEWED_PALENESS = 0.5f

        /** A z-index in the range the layer adapters draw above the other pins. */
        const val RAISED_Z_INDEX = 0.001f
    }
}
