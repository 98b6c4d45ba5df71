/*
 * Pairs a label's text model with a checkbox model under one shared test tag.
 */
package com.belvelix.realtor.common.ui.components.uimodels.reusable

import androidx.compose.runtime.Stable

@Stable
data class CheckboxComponentUIModel(
    val testTag: String = "",
    val textUIModel: TextUIModel,
    val checkboxUIModel: CheckboxUIModel,
)
