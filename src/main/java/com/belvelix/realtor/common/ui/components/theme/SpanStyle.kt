package com.belvelix.realtor.common.ui.components.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Underlined semi-bold caption span in the primary text color.
 */
fun caption2SemiBoldSpanStyle() = SpanStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontSize = 11.sp,
    fontWeight = FontWeight.SemiBold,
    color = text_primary,
    letterSpacing = 0.05.em,
    textDecoration = TextDecoration.Underline,
)
