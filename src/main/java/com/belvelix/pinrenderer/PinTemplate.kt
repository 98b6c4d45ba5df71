package com.belvelix.pinrenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Base of the pin templates: the context, the two bitmap providers (new bitmaps for cached icons,
 * pooled bitmaps for per-marker icons), the focused size ratios, the pin text size and the colours
 * shared by the templates.
 */
abstract class PinTemplate(
    context: Context,
    newBitmapProvider: BitmapProvider,
    poolBitmapProvider: BitmapProvider,
    focusRatioResId: Int
) {
    @JvmField
    protected val mContext: Context = context

    @JvmField
    protected val mNewBitmapProvider: BitmapProvider = newBitmapProvider

    @JvmField
    protected val mPoolBitmapProvider: BitmapProvider = poolBitmapProvider

    /**
     * Scale of a focused pin against an unfocused one, read from focusRatioResId.
     */
    @JvmField
    protected val mFocusedSizeRatio: Float = context.resources.getFloatValue(focusRatioResId)

    /**
     * Scale of a focused text pin's text.
     */
    @JvmField
    protected val mDetailedFocusedSizeRatio: Float = DETAILED_FOCUSED_SIZE_RATIO

    @JvmField
    protected val mPinTextSize: Int = context.resources.getDimensionPixelSize(R.dimen.map_pin_text_size)

    protected val poolBitmapProvider: BitmapProvider
        get() = mPoolBitmapProvider

    protected val newBitmapProvider: BitmapProvider
        get() = mNewBitmapProvider

    protected fun getPinTextSize(): Float = mPinTextSize.toFloat()

    protected fun getTypeface(): Typeface = Typeface.DEFAULT_BOLD

    protected fun getTextColor(focused: Boolean): Int =
        if (focused) Color.WHITE else ContextCompat.getColor(mContext, R.color.school_pin_text)

    protected fun getBackgroundPinColor(focused: Boolean): Int =
        if (focused) ContextCompat.getColor(mContext, R.color.school_pin_bg) else Color.WHITE

    protected fun getSchoolHatIconColor(focused: Boolean): Int =
        if (focused) Color.WHITE else ContextCompat.getColor(mContext, R.color.school_pin_bg)

    /**
     * The drawable as a square bitmap as tall as the pin text.
     */
    protected fun createScaledBitmap(drawableResId: Int): Bitmap {
        val drawable = requireNotNull(ContextCompat.getDrawable(mContext, drawableResId))
        return drawable.toBitmap(mPinTextSize, mPinTextSize)
    }

    /**
     * The icon of a pin drawn from the pool: the caption sits below the pin, centred on the
     * horizontal anchor, and the bitmap goes back to the pool when the marker lets the icon go.
     */
    protected fun getPinIcon(pooledBitmap: Bitmap, renderer: PinRenderer): Icon = Icon().apply {
        captionOffsetY = pooledBitmap.height
        captionOffsetX = (pooledBitmap.width * renderer.anchorU).toInt()
        anchorU = renderer.anchorU
        anchorV = renderer.anchorV
        this.pooledBitmap = pooledBitmap
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(pooledBitmap)
    }

    private fun android.content.res.Resources.getFloatValue(resId: Int): Float {
        val value = TypedValue()
        getValue(resId, value, true)
        return value.float
    }

    private companion object {
        /** A focused text pin's text is a quarter larger, e.g. 12 px becomes 15 px. */
        const val DETAILED_FOCUSED_SIZE_RATIO = 1.25f
    }
}
