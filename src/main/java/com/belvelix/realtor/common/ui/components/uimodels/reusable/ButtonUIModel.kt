/*
 * Carries a button's label, optional test tag and click handler as stable UI state.
 */
package com.belvelix.realtor.common.ui.components.uimodels.reusable

import androidx.compose.runtime.Stable

@Stable
data class ButtonUIModel(
    val buttonText: String,
    val testTag: String = "",
    val onClick: () -> Unit,
)
