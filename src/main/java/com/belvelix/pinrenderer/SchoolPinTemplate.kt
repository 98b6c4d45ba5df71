/*
 * Builds the school map-pin icons from three renderers passed in: simple unfocused, simple
 * focused, and text. The school icon bitmap is made once at construction, wrapped in one drawable
 * and shared by every text pin. createTextIcon re-tints that shared drawable before each draw, so
 * the tint from one call stays on it until the next call. Every icon's bitmap is drawn into the
 * pool provider and wrapped by getPinIcon.
 */
package com.belvelix.pinrenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity

/**
 * Pins of schools: a plain pin, or a text pin (grades or "Private") with the school icon.
 */
class SchoolPinTemplate(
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

    /**
     * Made once per template: a square bitmap as tall as the pin text, reused for every text pin.
     */
    private val scaledBitmap: Bitmap = createScaledBitmap(R.drawable.school_filled_uplift24)
    private val schoolIcon = BitmapDrawable(context.resources, scaledBitmap)

    init {
        // Mutating gives this drawable its own state, so the colour filter set per pin does not
        // reach other drawables built from the same resource.
        schoolIcon.mutate()
        schoolIcon.setGravity(Gravity.CENTER)
    }

    fun createSimpleIcon(isSelected: Boolean): Icon {
        // Selection only chooses which renderer draws the pin.
        val pinRenderer = if (isSelected) simpleFocusedPinRenderer else simplePinRenderer
        // Both states use the focused background colour; only the renderer changes between them.
        val pooledBitmap = pinRenderer.lock()
            .setPinColor(getBackgroundPinColor(true))
            .draw(poolBitmapProvider)
        return getPinIcon(pooledBitmap, pinRenderer)
    }

    fun createTextIcon(text: String, isSelected: Boolean): Icon {
        // Focused pins get a white hat on the school-coloured pin; unfocused pins get a
        // school-coloured hat on a white pin.
        schoolIcon.setColorFilter(getSchoolHatIconColor(isSelected), PorterDuff.Mode.SRC_IN)
        val pooledBitmap = textPinRenderer
            .lock()
            .setCompoundDrawable(schoolIcon)
            .setText(text, getTextColor(isSelected), getPinTextSize(), 1, Gravity.CENTER, getTypeface())
            .setPinColor(getBackgroundPinColor(isSelected))
            .draw(poolBitmapProvider)
        // The anchor and caption offset come from the same renderer that drew the bitmap.
        return getPinIcon(pooledBitmap, textPinRenderer)
    }
}
