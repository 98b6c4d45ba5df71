/*
 * Carries a title bar's text, modifier and close callback, defaulting to empty text and a no-op.
 */
package com.belvelix.leadform.onetap.ui.masslead.data

import androidx.compose.ui.Modifier

data class MassLeadStatusTitleBarData(
    val title: String = "",
    val modifier: Modifier = Modifier,
    val onCloseClick: () -> Unit = {},
)
