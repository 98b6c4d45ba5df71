/*
 * Color palette for the home theme: most values re-export shared theme colors under the same
 * names, and three tint colors are defined locally.
 */
package com.obdato.home.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val red600 = com.belvelix.realtor.common.ui.components.theme.red600
val white = com.belvelix.realtor.common.ui.components.theme.white

val grey500 = com.belvelix.realtor.common.ui.components.theme.grey500
val grey1200 = com.belvelix.realtor.common.ui.components.theme.grey1200

val paleTint = Color(0xFFBEB8B0)
val deepTint = Color(0xFF1A1816)
val mutedTint = Color(0xFF757575)
val red700 = com.belvelix.realtor.common.ui.components.theme.red700
