/*
 * Holds a checkbox's checked state, test tag and a callback that takes a Boolean.
 */
package com.belvelix.realtor.common.ui.components.uimodels.reusable

import androidx.compose.runtime.Stable

@Stable
data class CheckboxUIModel(
    val isChecked: Boolean,
    val testTag: String = "",
    val onCheckedChange: (Boolean) -> Unit,
)
