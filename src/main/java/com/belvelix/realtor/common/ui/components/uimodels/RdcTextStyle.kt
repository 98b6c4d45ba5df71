package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The style the design system's text components take: the given alignment and colour over the
 * default text style. Left unset, each keeps what the component itself gives.
 */
fun RdcTextStyle(
    textAlign: TextAlign = TextAlign.Unspecified,
    color: Color = Color.Unspecified,
): TextStyle = TextStyle(color = color, textAlign = textAlign)
