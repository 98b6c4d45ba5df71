/*
 * Styling helpers for the notification settings screen's text and radio buttons. The TextView
 * extension applies a text appearance, then a font, then optional text. The radio-button helper
 * installs a tint list that picks one of three colours from the enabled and checked states. The
 * extension is declared inside an object, so callers need that object in scope to call
 * setRmnStyle.
 */
package com.belvelix.realtor.settings

import android.content.Context
import android.content.res.ColorStateList
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.belvelix.realtor.R

object NotificationSettingsRmnStyleConfig {
    fun TextView.setRmnStyle(
        @StyleRes style: Int = R.style.body_1,
        @FontRes font: Int = R.font.galano_grotesque_regular,
        @StringRes textRes: Int? = null
    ) {
        // Appearance goes first because it can set a typeface, and the next line then replaces it
        // with the chosen font.
        TextViewCompat.setTextAppearance(this, style)
        typeface = ResourcesCompat.getFont(context, font)
        // A null textRes leaves the current text untouched.
        textRes?.let { text = context.getString(it) }
    }

    fun setRadioButtonColors(radioButton: RadioButton) {
        val context: Context = radioButton.context
        // The states are matched in order and the first match wins. Enabled and checked gets
        // green_600, enabled and unchecked gets gray_400, and any disabled button gets gray_700
        // whether it is checked or not.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.green_600),
            ContextCompat.getColor(context, R.color.gray_400),
            ContextCompat.getColor(context, R.color.gray_700)
        )

        radioButton.buttonTintList = ColorStateList(states, colors)
    }
}
