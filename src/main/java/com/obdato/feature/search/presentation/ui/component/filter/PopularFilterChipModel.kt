package com.obdato.feature.search.presentation.ui.component.filter

import androidx.annotation.StringRes

/**
 * Model used to render a popular filter chip.
 */
data class PopularFilterChipModel(
    val type: PopularFilterType,
    @StringRes val labelResId: Int,
    val testTag: String,
    val isSelected: Boolean,
)
