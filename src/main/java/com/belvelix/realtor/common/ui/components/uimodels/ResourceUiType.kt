/*
 * Maps each resource kind to a string resource label plus the background and text colors used to
 * draw its tag.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.green
import com.belvelix.realtor.common.ui.components.theme.light_blue
import com.belvelix.realtor.common.ui.components.theme.light_green
import com.belvelix.realtor.rdc.ui.R

/**
 * text holds an Android string resource id, not literal text, so callers must resolve it before
 * display.
 */
enum class ResourceUiType(
    val text: Int,
    val backgroundColor: Color,
    val textColor: Color,
) {
    ARTICLE(
        text = R.string.article,
        backgroundColor = light_blue,
        textColor = blue,
    ),
    TOOL(
        text = R.string.calculator,
        backgroundColor = light_green,
        textColor = green,
    ),
}
