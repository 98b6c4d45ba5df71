/*
 * Pairs a property status label with Compose badge and text colors and the showSrpCtaButton flag.
 */
package com.obdato.functional.search_business.data.model

import androidx.compose.ui.graphics.Color

data class PropertyStatusData(
    val status: String,
    val badgeColor: Color,
    val textColor: Color,
    val showSrpCtaButton: Boolean
)
