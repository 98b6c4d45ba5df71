/*
 * Carries the filter details text info-icon click callback, which does nothing by default.
 */
package com.belvelix.realtor.common.ui.outputs

import androidx.compose.runtime.Stable

@Stable
data class FilterDetailsTextComponentOutput(
    val onInfoIconClicked: () -> Unit = { },
)
