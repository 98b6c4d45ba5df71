/*
 * Holds the text, color and test tag for a button; by default the text is empty and black.
 */
package com.belvelix.searchresults.ui.model

import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.black

data class SaveSearchButtonDisplayInfo(
    val actualText: String = "",
    val textColor: Color = black,
    val accessibilityTestTag: String = "search_mapSrp_saveSearch_button",
)
