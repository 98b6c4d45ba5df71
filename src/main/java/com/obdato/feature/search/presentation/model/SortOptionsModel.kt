/*
 * Describes one sort option row: its label resource, selection flag, and the test tags for its
 * label and radio button.
 */
package com.obdato.feature.search.presentation.model

import androidx.annotation.StringRes

data class SortOptionsModel(
    val typeFilter: Any,
    @StringRes val name: Int,
    val isSelected: Boolean,
    val labelTestTag: String,
    val radioButtonTestTag: String,
)
