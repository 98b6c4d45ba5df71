/*
 * Builds district map pin icons: either a plain pin whose renderer is picked by focus state, or a
 * text pin that shows the school_filled_uplift24 drawable beside the label. That drawable is
 * scaled once at construction and wrapped in one BitmapDrawable, which every text pin reuses and
 * recolours. Colours, text size and typeface come from the PinTemplate base. Both kinds draw into
 * a bitmap from the pool provider and pass through getPinIcon.
 */
package com.belvelix.pinrenderer

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity

class DistrictPinTemplate(
    context: Context,
    newBitmapProvider: BitmapProvider,
    poolBitmapProvider: BitmapProvider,
    private val simplePinRenderer: PinRenderer,
    private val simpleFocusedPinRenderer: PinRenderer,
    private val textPinRenderer: PinRenderer
) : PinTemplate(
    context = context,
    newBitmapProvider = newBitmapProvider,
    poolBitmapProvider = poolBitmapProvider,
    focusRatioResId = R.dimen.map_pin_focused_ratio,
) {

    private val resources: Resources = context.resources

    private val scaledBitmap: Bitmap = createScaledBitmap(R.drawable.school_filled_uplift24)
    private val districtIcon = BitmapDrawable(resources, scaledBitmap)

    init {
        // mutate gives this drawable its own state, so the colour filter applied in createTextIcon
        // stays on this instance.
        districtIcon.mutate()
        districtIcon.setGravity(Gravity.CENTER)
    }

    fun createSimpleIcon(focused: Boolean): Icon {
        val pinRenderer: PinRenderer =
            if (focused) simpleFocusedPinRenderer else simplePinRenderer
        val pooledBitmap = pinRenderer.lock().draw(poolBitmapProvider)

        return getPinIcon(pooledBitmap, pinRenderer)
    }

    fun createTextIcon(text: String?, focused: Boolean): Icon {
        val textColor: Int = getTextColor(focused)
        val districtHatColor: Int = getSchoolHatIconColor(focused)
        val pinColor = getBackgroundPinColor(focused)
        val typeface = getTypeface()

        // The shared drawable is recoloured on every call, so each text pin takes the hat colour
        // for its own focus state.
        districtIcon.setColorFilter(districtHatColor, PorterDuff.Mode.SRC_IN)

        val pooledBitmap = textPinRenderer
            .lock()
            .setCompoundDrawable(districtIcon)
            .setText(
                text, textColor, getPinTextSize(), 1, Gravity.CENTER, typeface
            )
            .setPinColor(pinColor)
            .draw(poolBitmapProvider)

        return getPinIcon(pooledBitmap, textPinRenderer)
    }
}
