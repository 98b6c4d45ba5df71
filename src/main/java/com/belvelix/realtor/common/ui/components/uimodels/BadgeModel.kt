/*
 * Describes one badge; colors default to Color.Unspecified, and the optional icon is a nullable
 * Int.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.graphics.Color

data class BadgeModel(
    val textBadge: String,
    val testTag: String,
    val badgeColor: Color = Color.Unspecified,
    val textColorBadge: Color = Color.Unspecified,
    val icon: Int? = null
)
