/*
 * Bundles a status label with its Compose badge and text colors and the showSrpCtaButton flag.
 */
package com.obdato.feature.search.presentation.model

import androidx.compose.ui.graphics.Color

data class PropertyStatusData(
    val status: String,
    val badgeColor: Color,
    val textColor: Color,
    val showSrpCtaButton: Boolean
)
