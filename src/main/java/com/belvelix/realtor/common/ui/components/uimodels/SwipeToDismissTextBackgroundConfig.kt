/*
 * Colors and optional texts for each swipe direction's background; colors default to Unspecified,
 * texts to null.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.graphics.Color

data class SwipeToDismissTextBackgroundConfig(
    var startToEndColor: Color = Color.Unspecified,
    var endToStartColor: Color = Color.Unspecified,
    var startToEndText: String? = null,
    var endToStartText: String? = null
)
