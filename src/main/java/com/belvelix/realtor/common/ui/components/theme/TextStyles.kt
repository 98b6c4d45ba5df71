package com.belvelix.realtor.common.ui.components.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * GalanoGrotesqueFontFamily under the name most screens import (in its own file: both names
 * would compile to the same getter in TypographyKt).
 */
val galanoGrotesqueFontFamily = GalanoGrotesqueFontFamily

/**
 * Text styles matching the Rdc text composables of the same size, for text fields and spans.
 */
fun body1TextStyle() = TextStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
)

fun body2TextStyle() = TextStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.01.em,
)

fun body200TextStyle() = body2TextStyle()

fun body300TextStyle() = body1TextStyle()

fun caption2TextStyle() = TextStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontSize = 11.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.025.em,
)
