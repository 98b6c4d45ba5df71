/*
 * Holds a banner's modifier and tap callback; by default they add nothing and ignore taps.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.ui.Modifier

data class MovingComBannerData(
    val modifier: Modifier = Modifier,
    val onBannerClick: () -> Unit = {},
)
