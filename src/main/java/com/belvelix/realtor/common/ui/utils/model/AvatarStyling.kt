/*
 * Avatar sizing and border defaults: 48dp icon, 14sp text, no padding, border off.
 */
package com.belvelix.realtor.common.ui.utils.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class AvatarStyling(
    val iconSize: Dp = 48.dp,
    val fontSize: TextUnit = 14.sp,
    val padding: Dp = 0.dp,
    val showAvatarBorder: Boolean = false
)
