/*
 * Holds the default look of a dropdown button: two border strokes, inner padding, corner shape and
 * container and tint colours, all taken from the shared theme colours.
 */
package com.belvelix.realtor.common.ui.components.dropdown.model

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.red700
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Of the two strokes, the primary one is 1 dp in buttonPrimary and the error one is a thicker 2 dp
 * in red700; the model only carries both, so the reader picks one. Padding is 16 dp on every side
 * and corners round by 8 dp.
 */
data class DropDownButtonDefaultConfigModel(
    val primaryBorderStroke: BorderStroke = BorderStroke(1.dp, buttonPrimary),
    val errorBorderStroke: BorderStroke = BorderStroke(2.dp, red700),
    val contentPadding: PaddingValues = PaddingValues(16.dp),
    val shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    val containerColor: Color = white,
    val tint: Color = black
)
